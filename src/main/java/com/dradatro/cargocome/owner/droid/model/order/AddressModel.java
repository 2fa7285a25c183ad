/*
 * Holds a contact and address; province, city and county each come as a plain field plus a
 * Str-suffixed twin.
 */
package com.dradatro.cargocome.owner.droid.model.order;

public class AddressModel {
    public String name;
    public String phone;
    public String address;
    public String cityStr;
    public String city;
    public String countyStr;
    public String county;
    public String provinceStr;
    public String province;
    public String details;
    public String addressDetails;//选中的地址区域
}
