/*
 * Event wrapping an integer error code, passed in through the constructor and left public.
 */
package com.dradatro.cargocome.owner.droid.event;

public class PayResultEvent {

    public int errCode;

    public PayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
