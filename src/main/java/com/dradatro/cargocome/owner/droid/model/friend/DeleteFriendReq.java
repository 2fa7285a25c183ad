/*
 * Request body naming, by relation id, the friendship to delete.
 */
package com.dradatro.cargocome.owner.droid.model.friend;

/**
 * 删除朋友请求
 */
public class DeleteFriendReq {

    public String friendRelationId;
}
