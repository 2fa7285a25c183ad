/*
 * Payload-free marker event; only its type carries meaning to whoever receives it.
 */
package com.dradatro.cargocome.owner.droid.event;

public class DismissEvent {
    public DismissEvent() {}
}
