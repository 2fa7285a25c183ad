// Stand-in for the Umeng analytics SDK: the served build's obfuscated bytecode fails the JVM's verifier under Robolectric, and it reports to remote hosts.
package com.umeng.commonsdk;

import android.content.Context;

/** Keeps the app key and channel it is given; nothing is reported anywhere. */
public class UMConfigure {

    private static String sAppKey;
    private static String sChannel;
    private static boolean sInitialized;

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        sInitialized = true;
    }
}
