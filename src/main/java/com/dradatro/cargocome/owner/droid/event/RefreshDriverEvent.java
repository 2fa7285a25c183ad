/*
 * Payload-free marker event; an instance holds no data beyond its type.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 刷新司机信息
 */
public class RefreshDriverEvent {
    public RefreshDriverEvent() {
    }
}
