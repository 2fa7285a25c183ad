/*
 * Shipper record bound to one list row; the adapter reads it, and Serializable lets it go into an
 * Intent or Bundle.
 */
package com.dradatro.cargocome.owner.droid.module.my.shipper.model;

import java.io.Serializable;

public class ShipperRsp implements Serializable {
    public String shipperUserId;
    public String shipperUserName;
    public String shipperUserPhone;
    public String enterpriseName;

    public String shipperTypeStr;
    public String tximShipperUserId;

    public int shippingCount;
}
