package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Three services to pick; each flag is 0 while its button is open.
 */
public class SelectServiceBean extends TUIMessageBean {
    public String businessID;
    public String content1;
    public int bottonhd;        //高端调度
    public int bottonfp;        //发票
    public int bottonbx;        //保险
    public String place_text;
    public String shipperorderid;
}
