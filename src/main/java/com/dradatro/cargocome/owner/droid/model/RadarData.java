/*
 * One labelled value for a radar chart, capped at 100 percent.
 */
package com.dradatro.cargocome.owner.droid.model;

/**
 * 雷达统计图数据模型
 *
 */
public class RadarData {
    private String title;
    private double percentage;//百分比

    public RadarData(String title, double percentage) {
        this.title = title;
        // Caps at 100: 130 is stored as 100, while negative values pass through unchanged.
        this.percentage = percentage > 100 ? 100 : percentage;
    }

    public String getTitle() {
        return title;
    }

    public double getPercentage() {
        return percentage;
    }
}
