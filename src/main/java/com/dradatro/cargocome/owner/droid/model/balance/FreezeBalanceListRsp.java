/*
 * One frozen balance entry linking the order, carrier order and deposit ids with the driver,
 * vehicle, goods and addresses.
 */
package com.dradatro.cargocome.owner.droid.model.balance;

public class FreezeBalanceListRsp {
    public String id;
    public String orderCode;
    public String carrierOrderCode;
    public String shipperCarrierOrderId;
    public String shipperOrderId;
    public String shipperOrderDepositId;
    /**
     * Frozen amount, kept as a string.
     */
    public String amount;
    public String orderCreationTime;
    /**
     * Numeric freeze kind; freezeTypeStr holds its display text.
     */
    public int freezeType;
    public String freezeTypeStr;
    public String driver;
    public String vehicleType;
    public String length;
    public String carCode;
    public String goodPackagingType;
    public String goodOtherPackaging;
    public String goodName;
    public String goodWeightMin;
    public String goodWeightMax;
    public String goodVolumeMin;
    public String goodVolumeMax;
    public String deliveryAddress;
    public String arrivalAddress;
}
