/*
 * Payload-free marker event; it carries nothing beyond its class identity.
 */
package com.dradatro.cargocome.owner.droid.event;

/**
 * 取消运单后刷新
 */
public class RefreshShippingEvent {

    public RefreshShippingEvent() {}
}
