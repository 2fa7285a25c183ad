/*
 * Payload-free marker event with a single empty no-argument constructor.
 */
package com.dradatro.cargocome.owner.droid.event;

public class RefreshWaybillEvent {
    public RefreshWaybillEvent() {
    }
}
