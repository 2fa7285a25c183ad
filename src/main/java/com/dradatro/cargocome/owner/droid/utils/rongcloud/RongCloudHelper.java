/*
 * Opens a RongCloud private chat with the given user id, passing null as the title.
 */
package com.dradatro.cargocome.owner.droid.utils.rongcloud;

import android.content.Context;

import io.rong.imkit.RongIM;

/**
 * 描述：融云会话封装
 */
public class RongCloudHelper {
    public static void startPrivateChat(Context context, String userId) {
        RongIM.getInstance().startPrivateChat(context, userId, null);
    }
}
