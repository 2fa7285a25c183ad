/*
 * One wheel entry pairing a value with its shown text and a selection mark.
 */
package com.dradatro.cargocome.owner.droid.model.area;

/**
 * 用于wheelView控件
 *
 */
public class PcdItemModel {

    // 当前选中
    public PcdItemModel(String value, String text, boolean isSelect) {
        this.value = value;
        this.text = text;
        // The selection mark comes from the caller; it is not derived from value.
        this.localIsSelected = isSelect;
    }

    // wheelView的value
    public String value;
    // wheelView的text
    public String text;
    // 是否选中的标记
    public boolean localIsSelected;
}
