/*
 * Holds one contact's display and chat data; type picks among the three cases noted beside it.
 */
package com.dradatro.cargocome.owner.droid.model.login;

public class FriendInfoModel {
    public String id;
    public int type; // 0-短信 1-已注册 2-未注册

    public String userName;
    public String phoneNumber;
    public String headUri;
    public String carCode;
    public String chatId;



}
