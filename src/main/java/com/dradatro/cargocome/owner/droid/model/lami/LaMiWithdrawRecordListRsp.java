/*
 * Holds one withdrawal record: payee, account, amount and count as strings, and an int status code
 * with no display text alongside it.
 */
package com.dradatro.cargocome.owner.droid.model.lami;

/**
 * 辣秘提现记录
 */
public class LaMiWithdrawRecordListRsp {
    public String id;
    public String creationTime;
    public String payee;                    // 收款人姓名
    public String aliPayAccount; // 收款人支付宝账户
    public String laMiAmount;                    // 辣秘金额
    public String laMiCount;                    // 辣秘数量
    public int laMiRecordStatus;
}
