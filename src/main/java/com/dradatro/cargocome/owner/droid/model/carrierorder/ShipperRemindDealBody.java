/*
 * Holder pairing a payment-reminder id with the user's feedback text.
 */
package com.dradatro.cargocome.owner.droid.model.carrierorder;

public class ShipperRemindDealBody {
    public String shipperRemindPayId;
    public String feedBackContent;
}
