/*
 * Holds what login returns: the user id, name, JWT, tenCentUserSig and other tokens, and the phone
 * number. It is Serializable, so the whole object can be passed or stored.
 */
package com.dradatro.cargocome.owner.droid.model.login;

import java.io.Serializable;

public class LoginModel implements Serializable {
    public String id;
    public String name;
    public String jwt;
    public String tenCentUserSig;
    public String phone;
    public String rongToken;
    public String tximUserId;

}
