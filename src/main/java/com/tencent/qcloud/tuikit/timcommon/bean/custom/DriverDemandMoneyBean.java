/*
 * A plain holder: businessID and content1 strings on top of TUIMessageBean.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 司机催款提示，只显示文字
 */
public class DriverDemandMoneyBean extends TUIMessageBean {
    public String businessID;
    public String content1;
}
