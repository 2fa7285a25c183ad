/*
 * Three independent flags about a New Year activity; each is false until set.
 */
package com.dradatro.cargocome.owner.droid.model;

public class CheckNewYearActivityVM {
    /**
     * 是否在活动时间内
     */
    public boolean isOpen;

    /**
     * 是否可以主动开通新年活动
     */
    public boolean isCanSelfOpen;

    /**
     * 是否显示活动入口
     */
    public boolean activityEnterShow;
}
