/*
 * Request body for setting or changing the pay password, with a code, the old password and a
 * confirmation.
 */
package com.dradatro.cargocome.owner.droid.model.login;

/**
 * 设置支付密码model
 */
public class AddPayPassword {

    public String code;
    public String confirmPayPassword;
    public String payPassword;
    public String oldPayPassword;
}
