/*
 * Real-name request: name, ID number, and front and back ID images.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class RealNameAuthenticationBody {
    public String name;
    public String iDCode;

    public String iDImg;
    public String iDImgBack;


}
