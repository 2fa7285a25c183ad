package com.dradatro.cargocome.owner.droid.model.carrierorder;

/**
 * @功能描述 取消承运单的body
 */
public class CancelCarrierOrderBody {
    /**
     * This holds the same carrier order ID as the id field of CarrierOrderModel.
     */
    public String id; //承运单ID
    public String cancelReason; //取消理由
}
