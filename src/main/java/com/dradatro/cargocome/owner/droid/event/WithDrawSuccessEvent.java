/*
 * Payload-free marker event with no fields and an empty constructor.
 */
package com.dradatro.cargocome.owner.droid.event;

public class WithDrawSuccessEvent {
    public WithDrawSuccessEvent() {
    }
}
