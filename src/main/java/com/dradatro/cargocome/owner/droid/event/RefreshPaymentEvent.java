/*
 * Payload-free marker event; its no-argument constructor does nothing.
 */
package com.dradatro.cargocome.owner.droid.event;

public class RefreshPaymentEvent {

    public RefreshPaymentEvent() {
    }
}
