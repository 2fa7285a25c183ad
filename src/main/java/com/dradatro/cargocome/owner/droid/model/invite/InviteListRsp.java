/*
 * Holds one invited user's entry; phone and phoneNumber are separate fields, both kept as
 * received.
 */
package com.dradatro.cargocome.owner.droid.model.invite;

/**
 * 邀请列表
 */
public class InviteListRsp {

    public String name;
    public String tximShipperUserId;
    public String shipperUserId;
    public String creationTime;
    public String phone;
    public String phoneNumber;
}
