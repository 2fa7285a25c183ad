/*
 * Payload-free marker event; only the type matters to its receivers.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 融云消息改变
 */
public class RongMsgChangedEvent {
    public RongMsgChangedEvent() {
    }
}
