/*
 * Groups four payload-free marker event types as static nested classes, so each is created without
 * an outer instance.
 */
package com.dradatro.cargocome.owner.droid.event;

public class Event {

    public static class RefreshEvent {}

    // 更新tab bar皮肤
    public static class UpdateSkinEvent {}

    // 查询成功
    public static class QuerySuccessEvent {}

    // 添加好友成功
    public static class FriendEvent {}
}
