/*
 * Holds invite totals as strings: certified registrations and all invites.
 */
package com.dradatro.cargocome.owner.droid.model.invite;

/**
 * 邀请统计
 */
public class InviteCountRsp {

    public String inviteIsRealCount; //认证注册数量
    public String inviteCount;       //总数量
}
