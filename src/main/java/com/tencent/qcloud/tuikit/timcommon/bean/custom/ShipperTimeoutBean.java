package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Asks whether a question was solved. botton1: 0 open, 1 solved, 2 submitted as unsolved.
 */
public class ShipperTimeoutBean extends TUIMessageBean {
    public String businessID;
    public String content1;
    public int botton1;
    public String place_text;
    public String shipperorderid;
}
