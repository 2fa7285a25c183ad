/*
 * Friend endpoints: add via POST, delete via PUT with a request body, list the user's own friends
 * filtered by keywords, and search with a type and paging.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.friend.AddFriendReq;
import com.dradatro.cargocome.owner.droid.model.friend.DeleteFriendReq;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * getMyFriend sends no paging values, and a null keyWords omits the parameter. In searchFriend,
 * searchType, skip and count are primitives and always present.
 */
public interface FriendService {
    //添加好友
    @POST("friendInfo/AddFriend")
    Observable<AppResponse> addFriend(@Body AddFriendReq req);

    //删除好友
    @PUT("friendInfo/DeleteFriend")
    Observable<AppResponse> deleteFriend(@Body DeleteFriendReq req);

    //获取自己的好友列表
    @GET("friendInfo/GetMyFriend")
    Observable<BaseResponse<ListResponse<List<Friend>>>> getMyFriend(@Query("keyWords") String keyWords);

    //搜索好友
    @GET("friendInfo/SearchFriend")
    Observable<BaseResponse<ListResponse<List<Friend>>>> searchFriend(@Query("keyWords") String keywords,
                                                                      @Query("searchType") int searchType,
                                                                      @Query("skip") int skip,
                                                                      @Query("count") int count);

}
