/*
 * Holds a virtual-number dial reply; isSuccess treats a null or empty errorMsg as success.
 */
package com.dradatro.cargocome.owner.droid.model.virtual;

import android.text.TextUtils;

/**
 * @describe 拨打虚拟号码回复
 */

public class VirtualNumber {

    public boolean isVirtualNumberUsed;

    public String errorMsg;

    public String extData;

    public boolean isSuccess() {
        return TextUtils.isEmpty(errorMsg);
    }
}
