/*
 * Two strings: an access key id and its matching key secret.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class AliyunSTSModel {

    /**
     * accessKeyId : str
     * accessKeySecret : str
     */
    public String accessKeyId;
    public String accessKeySecret;
}
