package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * A location message; its JSON is these fields, businessID "Location".
 */
public class LocationBean extends TUIMessageBean {
    public String businessID;
    public String desc;         //地址
    public double latitude;
    public double longitude;
    public String imageUrl;     //静态地图
}
