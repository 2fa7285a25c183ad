/*
 * Payload-free marker event with a single no-argument constructor and no fields.
 */
package com.dradatro.cargocome.owner.droid.event;

public class RefreshBalanceEvent {

    public RefreshBalanceEvent() {}
}
