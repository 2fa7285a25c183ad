/*
 * Event carrying an int page position chosen by the sender; nothing here bounds its range.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 切换首页
 * <p>
 * 发布成功  position=0
 */
public class SwitchPageEvent {
    public int position;

    public SwitchPageEvent(int position) {
        this.position = position;
    }
}
