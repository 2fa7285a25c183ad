/*
 * Plain event object whose only payload is an order id string, set by its constructor.
 */
package com.dradatro.cargocome.owner.droid.event;

public class ApplyCompensationEvent {
    public String orderId;

    public ApplyCompensationEvent(String orderId) {
        this.orderId = orderId;
    }
}
