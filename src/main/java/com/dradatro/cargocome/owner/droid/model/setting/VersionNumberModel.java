/*
 * Version check data: latest and lowest version numbers plus a url.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class VersionNumberModel {
    public String latestVersionNo;
    public String lowVersionNo;
    public String url;

}
