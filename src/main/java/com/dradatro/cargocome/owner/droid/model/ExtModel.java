/*
 * Error message plus an untyped extra payload that callers cast.
 */
package com.dradatro.cargocome.owner.droid.model;

/**
 * 额外数据
 *
 */
public class ExtModel {
    public String errorMsg;

    /* Dynamic数据类型 */
    public Object extData;
}
