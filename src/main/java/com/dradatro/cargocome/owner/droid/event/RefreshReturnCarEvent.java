/*
 * Payload-free marker event; receivers react to its type alone, with no data attached.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 空车返货发布成功刷新
 */
public class RefreshReturnCarEvent {

    public RefreshReturnCarEvent() {
    }
}
