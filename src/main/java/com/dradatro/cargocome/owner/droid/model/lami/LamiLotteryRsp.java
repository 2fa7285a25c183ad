/*
 * Holds the draw's open flag, a relative timestamp in milliseconds, the activity start and end
 * times, and a win flag.
 */
package com.dradatro.cargocome.owner.droid.model.lami;

/**
 * 抽奖活动信息
 */
public class LamiLotteryRsp {
    public boolean isOpen;      // 是否开奖
    public long timeStamp;     //相对时间戳,用户动画初始化,单位毫秒数,
    public String activityStartTime;
    public String activityEndTime;
    public boolean winAward;
}
