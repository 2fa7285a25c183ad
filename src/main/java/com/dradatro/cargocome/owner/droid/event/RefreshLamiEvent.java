/*
 * Payload-free marker event with no fields, distinguished only by its class.
 */
package com.dradatro.cargocome.owner.droid.event;

public class RefreshLamiEvent {

    public RefreshLamiEvent() {
    }
}
