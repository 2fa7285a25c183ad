package com.dradatro.cargocome.owner.droid.model.lami;

/**
 * 辣秘详情model
 */
public class LaMIDetailListItem {
    public String id;
    public String laMiCode;//辣米代码
    public String laMiAmount;//金额
    public String laMiCount;//数量
    public String notes;//备注
    /**
     * Status, type and refuse reason each pair an int code with a Str text form.
     */
    public int laMiRecordStatus;//状态
    public String laMiRecordStatusStr;//状态|待使用
    public int laMiRecordType;//类型
    public String laMiRecordTypeStr;//类型|注册
    public String creationTime;//创建时间
    public String examineTime;//审核时间
    public String shipperOrderCode;//运单号
    public String shipperOrderId;//运单关联id
    public String applyHLevelDispatchTime;//申请调度时间
    public String applyHLevelCompensateTime;//申请补单时间
    public String shipperUserId;
    public int refuseReasonType;
    public String refuseReasonTypeStr;
}
