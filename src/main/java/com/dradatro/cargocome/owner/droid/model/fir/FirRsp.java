/*
 * Holds fir.im version data as public fields, with the file size nested in a BinaryBean.
 */
package com.dradatro.cargocome.owner.droid.model.fir;

/**
 * fir.im 版本信息
 */
public class FirRsp {

    public String changelog;
    public String versionShort;
    public String version;
    public String build;
    public String installUrl;
    public String install_url;
    public String update_url;
    public BinaryBean binary;
    public String name;
    /**
     * Nested object; its fsize field holds the build's file size.
     */
    public static class BinaryBean {
        public int fsize;
    }
}
