/*
 * Adds only businessID and content1 to TUIMessageBean, both public and unchecked.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 司机投诉提示，只显示文字
 */
public class DriverComplaintBean extends TUIMessageBean {
    public String businessID;
    public String content1;
}
