package com.dradatro.cargocome.owner.droid.model.setting;

import java.util.List;

/**
 * Complaint submission body. type and complaintReasonType are both int codes, not display text.
 */
public class AddComplaintBody {
    /**
     * 类型 1物流投诉 2乱收费 3运单 4热点问题 5 其他
     */
    public int type;

    /**
     * 投诉原因
     */
    public int complaintReasonType;

    /**
     * 被投诉人
     */
    public String accusedName;

    /**
     * 被投诉人联系方式
     */
    public String accusedPhone;

    /**
     * 问题描述
     */
    public String remark;

    /**
     * 图片集合
     */
    public List<String> imgEvidenceList;
}
