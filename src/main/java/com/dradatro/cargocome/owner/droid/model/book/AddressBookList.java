/*
 * Serializable holder for one saved address, keeping province, city and area codes and names, a
 * combined area string and free-text detail.
 */
package com.dradatro.cargocome.owner.droid.model.book;

import java.io.Serializable;

public class AddressBookList implements Serializable{
    public String id;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String addressDetail;
    public String province;
    public String city;
    public String area;
    public String areaStr;
    public String addrTag;  //地址标签
    public int addrType;  //地址类型
}
