/*
 * Holds the user's draw result: whether they won, and the amount.
 */
package com.dradatro.cargocome.owner.droid.model.lami;

/**
 * 刷新自己的抽奖状态
 */
public class LamiAwardRsp {

    public String amount;       // 金额,单位:元,非中奖显示为空(不是两位小数返回)

    public boolean preWinAward;  // 是否获奖
}
