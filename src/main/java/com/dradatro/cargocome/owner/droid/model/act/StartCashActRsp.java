/*
 * Single flag telling whether the gift step can complete.
 */
package com.dradatro.cargocome.owner.droid.model.act;

public class StartCashActRsp {
    /**
     * 是否可完成赠送
     */
    public boolean isSuccess;

}
