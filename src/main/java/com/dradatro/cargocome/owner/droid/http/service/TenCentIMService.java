/*
 * Retrofit declarations for the group chat and feedback endpoints. Each method returns an RxJava
 * Observable, so no request is sent until something subscribes, and the given model is sent as the
 * JSON body.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.msg.AddTXShipperUserMsgModel;
import com.dradatro.cargocome.owner.droid.model.msg.GroupMemberList;
import com.dradatro.cargocome.owner.droid.model.msg.SearchGroupMemberReq;
import com.dradatro.cargocome.owner.droid.model.msg.UpdateGroupMsgModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Only getGroupMember wraps its payload in BaseResponse; the other four return a bare AppResponse
 * status. The three feedback calls post the same AddTXShipperUserMsgModel type and differ only in
 * path.
 */
public interface TenCentIMService {
    /**
     * 获取用户聊天群成员头像
     */
    @POST("tenCentIMOpen/GetGroupMember")
    Observable<BaseResponse<GroupMemberList>> getGroupMember(@Body SearchGroupMemberReq obj);

    /**
     * 更新群消息
     */
    @PUT("tencentimopen/UpdateGroupMsg")
    Observable<AppResponse> updateGroupMsg(@Body UpdateGroupMsgModel obj);

    /**
     * 提交意见反馈
     */
    @POST("txim/AddShipperOpinion")
    Observable<AppResponse> addShipperOpinion(@Body AddTXShipperUserMsgModel obj);

    /**
     * 新增问题反馈
     */
    @POST("txim/AddProblemFeedback")
    Observable<AppResponse> addProblemFeedback(@Body AddTXShipperUserMsgModel obj);

    /**
     * 问题反馈信息记录
     */
    @POST("txim/AddTXShipperUserMsg")
    Observable<AppResponse> addTXShipperUserMsg(@Body AddTXShipperUserMsgModel obj);
}
