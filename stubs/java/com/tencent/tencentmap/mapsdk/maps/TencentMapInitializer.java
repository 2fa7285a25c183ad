// Stands in for the Tencent map SDK's initializer (SDK not served here): records the user's privacy consent.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static boolean sAgreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return sAgreePrivacy;
    }
}
