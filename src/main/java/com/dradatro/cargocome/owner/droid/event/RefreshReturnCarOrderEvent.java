/*
 * Payload-free marker event with no fields and an empty constructor.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 返货取消后刷新
 */
public class RefreshReturnCarOrderEvent {
    public RefreshReturnCarOrderEvent() {
    }
}
