/*
 * Request body that rates one dispatcher on one shipper order with a score, tags and optional
 * text. The limits are noted beside each field.
 */
package com.dradatro.cargocome.owner.droid.model.hleveldispatch;

import java.util.List;

public class AddEvaluateBody {
    public double score;                        // 必须    评分，0~5，精度为 0.5
    public List<String> tag;                    // 必须    标签：多个以逗号隔开，长度不能超过 50 个字符
    public String content;                      // 非必须  内容，长度 ≤ 500
    public long hLevelDispatcherId;
    public String shipperOrderId;
}
