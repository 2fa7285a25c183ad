/*
 * One goods entry with name, vehicle count, packaging and min/max weight and volume as strings;
 * Serializable so enclosing orders can serialize.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import java.io.Serializable;

public class GoodsListModel implements Serializable {
    public String name;             //货源名称
    public int needCarCount;        //需要车辆数量
    public String packagingType;    //包装类型，多种包装类型以逗号隔开
    public String otherPackaging;   //其他包装
    public String weightMin;
    public String weightMax;
    public String volumeMin;
    public String volumeMax;
}
