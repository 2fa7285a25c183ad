/*
 * Event carrying a time string; currentPosition is never set by the constructor, so it stays 0
 * unless assigned.
 */
package com.dradatro.cargocome.owner.droid.event;

public class BalanceRefreshEvent {

    public int currentPosition;

    public String time;

    public BalanceRefreshEvent(String time) {
        this.time = time;
    }
}
