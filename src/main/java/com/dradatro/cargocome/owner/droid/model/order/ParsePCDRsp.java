/*
 * Three name and code pairs for province, city and district.
 */
package com.dradatro.cargocome.owner.droid.model.order;

public class ParsePCDRsp {

    public String provinceName;
    public String cityName;
    public String districtName;

    public String provinceCode;
    public String cityCode;
    public String districtCode;
}
