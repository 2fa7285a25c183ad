package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * One text and one action button. Several businessIDs share it; the receiver reads the id that
 * fits the action.
 */
public class CommonBean extends TUIMessageBean {
    public String businessID;
    public String content1;             //提示内容
    public String btnText;              //按钮文字
    public int botton1;                 //按钮状态 0 未操作
    public String place_text;           //群消息更新用
    public String shipperorderid;       //货源ID
    public String contractid;           //电子合同ID
    public String shippercarrierorderid;    //运单ID
}
