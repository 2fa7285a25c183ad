/*
 * Extends TUIMessageBean with two public string fields and no logic of its own.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 司机联系或评价提示，只显示文字
 */
public class DriverCallOrRatingBean extends TUIMessageBean {
    public String businessID;
    public String content1;
}
