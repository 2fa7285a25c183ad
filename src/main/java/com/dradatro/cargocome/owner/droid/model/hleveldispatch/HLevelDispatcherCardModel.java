/*
 * Holds a dispatcher's business-card data as public fields: contact details, QR code and page URL,
 * ranking and performance figures, and lists of main routes and recent evaluation tags.
 */
package com.dradatro.cargocome.owner.droid.model.hleveldispatch;

import java.util.List;

/**
 * 高级调度名片
 */
public class HLevelDispatcherCardModel {
    public long id;
    public String phone;
    public String qrCodeUrl;
    public String realName;
    public String targetH5Url;
    public long hLevelDispatcherId;
    public String tximhLevelDispatcherId;
    public boolean isCooperate;

    public int ranking;                             //排名
    public double score;                            //评分
    public int dispatchCount;                       //累计派单 单位：万单
    /**
     * dispatchCount is an int in units of ten thousand orders, while this share is a double
     * percentage, so the two are scaled differently.
     */
    public double dispatchCountP;                   //累计派单 百分比
    public double dispatchCarCount;                 //派车接单 单位：万单
    public double dispatchSuccessRate;              //调度成功率
    public double dispatchSatisfaction;             //调度满意度
    public double dispatchExperience;               //从业经验/年
    public double dispatchSpeed;                    //派车最高速度/小时
    public List<MainRoute> mainRoute;               // 主做路线
    public List<String> evaluateTags;               //最近评价
    /**
     * Nested route entry; each item of mainRoute is one of these.
     */
    public static class MainRoute {
        public String originAdr; //发货地
        public String destinationAdr;// 收货地
        public int count;//次数
    }
}
