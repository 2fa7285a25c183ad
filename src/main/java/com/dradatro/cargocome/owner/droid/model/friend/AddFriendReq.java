/*
 * Request body naming the user to add as a friend and where the request came from, as an int code.
 */
package com.dradatro.cargocome.owner.droid.model.friend;

/**
 * 申请添加朋友请求
 */
public class AddFriendReq {

    public String userId;
    public int friendFrom;
}
