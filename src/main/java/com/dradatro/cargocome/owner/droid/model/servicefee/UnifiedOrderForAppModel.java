package com.dradatro.cargocome.owner.droid.model.servicefee;

import com.google.gson.annotations.SerializedName;

public class UnifiedOrderForAppModel {

    /**
     * appId : string
     * partnerid : string
     * prepayid : string
     * nonceStr : string
     * timeStamp : string
     * package : string
     * paySign : string
     */

    public String serviceFeeId;

    public String appId;
    public String partnerid;
    public String prepayid;
    public String nonceStr;
    public String timeStamp;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
}
