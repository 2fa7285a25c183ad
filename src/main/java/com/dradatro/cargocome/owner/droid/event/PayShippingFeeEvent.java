/*
 * Payload-free marker event; receivers can tell it apart only by its type.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 支付运杂费
 */
public class PayShippingFeeEvent {
    public PayShippingFeeEvent() {}
}
