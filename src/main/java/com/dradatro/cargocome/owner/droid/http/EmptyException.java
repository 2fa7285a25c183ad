package com.dradatro.cargocome.owner.droid.http;

/**
 * Marks a response with no usable data; AppObserver sends it to onDataEmpty.
 */
public class EmptyException extends Exception {
    public EmptyException() {

    }

    public EmptyException(String message) {
        super(message);
    }
}
