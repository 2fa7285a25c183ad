/*
 * Generic page wrapper holding data, a total count and a sale flag.
 */
package com.dradatro.cargocome.owner.droid.model;

import java.io.Serializable;

/**
 * 列表数据
 *
 */
public class ListResponse<T> implements Serializable {

    public T data;
    public int total;
    public boolean isSale;

    /**
     * Checks only for absent data; an empty collection still counts as present.
     */
    public boolean isNull() {
        return data == null;
    }
}
