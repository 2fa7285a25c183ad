/*
 * Same shape as ExtModel, but the extra payload is a String.
 */
package com.dradatro.cargocome.owner.droid.model;

/**
 * 额外数据
 *
 */
public class ExtModel2{

    public String errorMsg;

    /* String数据类型 */
    public String extData;
}
