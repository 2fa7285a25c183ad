/*
 * Plain event object carrying a single id string, assigned by its only constructor.
 */
package com.dradatro.cargocome.owner.droid.event;

public class AuthEnterpriseEvent {

    public String id;

    public AuthEnterpriseEvent(String id) {
        this.id = id;
    }
}
