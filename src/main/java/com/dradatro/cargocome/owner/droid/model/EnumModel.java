/*
 * Selectable option with a label, keyed either by an int or by a string.
 */
package com.dradatro.cargocome.owner.droid.model;

import java.io.Serializable;

public class EnumModel implements Serializable {
    public int index;
    public String indexStr;
    public String name;
    public boolean isSelected;

    /**
     * Leaves indexStr null; isSelected starts false.
     */
    public EnumModel(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Leaves index at 0, so keys built here live only in indexStr.
     */
    public EnumModel(String indexStr, String name) {
        this.indexStr = indexStr;
        this.name = name;
    }
}
