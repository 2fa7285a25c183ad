/*
 * One quotation row with driver, vehicle, price, deposit and status fields, and no behaviour.
 * Amounts are mixed: quote, price and estimatedTotalQuote are strings while deposit is a double,
 * so callers must parse the strings before doing arithmetic with them.
 */
package com.dradatro.cargocome.owner.droid.model.quotation;

public class QuotationListModel {
    public String carLength;
    /**
     * carCode :
     * carLength :
     * vehicleType :
     * quote : 30
     * price :
     * shipperOrderId : 477df995-192f-4e74-851d-288f5d7aeff1
     * driverId : 1472fae2-d23c-4ae7-af1f-e0e4255074fe
     * driverName :
     * driverPhone :
     * tximDriverId :
     * isAllowAssigned : false
     * isAssigned : true
     * id : 6ebbef80-c2e9-4739-a843-9d7f16cbd5c6
     */

    public String quotationId;
    public String carCode;
    public String vehicleType;
    public String price;
    public String shipperOrderId;
    public String driverId;
    public String driverName;
    public String driverPhone;
    public String tximDriverId;
    /**
     * Both flags are primitives, so an unset value reads as false.
     */
    public boolean isAllowAssigned;
    public boolean isAssigned;
    public String id;

    /**
     * A long that defaults to 0 when unset.
     */
    public long carrierOrderCount;

    /**
     * An int here, unlike the boolean isReal in UserDetailModel, so compare it against a number.
     */
    public int isReal;
    public String positiveRate;
    public double deposit;
    public String shipperDepositTradeStatus;

    public int status;
    public String time;
    public int quoteUnit;
    public String unitStr;
    public int realNameStatus;
    public String userAvatarsImage;
    public String estimatedTotalQuote;

    public String quote;
    public String statusStr;

}
