package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/**
 * Serializable because OrderModel holds it in a Serializable list. CustomNoticeLayout shows the
 * first one.
 */
public class GoodsListModel implements Serializable {
    public String name;             //货物名称
    public String packagingType;    //包装类型
    public String otherPackaging;   //其他包装，包装类型为"其他"时显示
    /**
     * Weight and volume ranges are kept as Strings, not numbers.
     */
    public String weightMin;
    public String weightMax;
    public String volumeMin;
    public String volumeMax;
}
