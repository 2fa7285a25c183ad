/*
 * Supplies fixed option lists of EnumModel entries for pickers and filters. Each method builds its
 * own list from literals, so the methods share no state. Each entry pairs an int id with a Chinese
 * label, and list position is the display order. Seven lists begin with an id-0 全部 entry. In two
 * of those lists the ids do not follow list order, so code must read the chosen entry's id rather
 * than derive it from the index.
 */
package com.dradatro.cargocome.owner.droid.app;

import com.dradatro.cargocome.owner.droid.model.EnumModel;

import java.util.ArrayList;

/**
 * 本地的选项列表。每次调用都返回新的列表，调用方可以放心修改 isSelected 或删除条目。
 */
public class CommonValue {

    /**
     * 车长
     */
    public static ArrayList<EnumModel> getCarLength() {
        // Ids run 1 to 17 in list order, so an entry's id is its index plus one: index 3 gives id
        // 4, 4.2米. Only the id and the label text are passed to each entry.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(1, "1.8米"));
        list.add(new EnumModel(2, "2.7米"));
        list.add(new EnumModel(3, "3.8米"));
        list.add(new EnumModel(4, "4.2米"));
        list.add(new EnumModel(5, "5米"));
        list.add(new EnumModel(6, "6.2米"));
        list.add(new EnumModel(7, "6.8米"));
        list.add(new EnumModel(8, "7.7米"));
        list.add(new EnumModel(9, "8.2米"));
        list.add(new EnumModel(10, "8.7米"));
        list.add(new EnumModel(11, "9.6米"));
        list.add(new EnumModel(12, "11.7米"));
        list.add(new EnumModel(13, "12.5米"));
        list.add(new EnumModel(14, "13米"));
        list.add(new EnumModel(15, "15米"));
        list.add(new EnumModel(16, "16米"));
        list.add(new EnumModel(17, "17.5米"));
        return list;
    }

    /**
     * 车型
     */
    public static ArrayList<EnumModel> getVehicleType() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(1, "平板"));
        list.add(new EnumModel(2, "高栏"));
        list.add(new EnumModel(3, "厢式"));
        list.add(new EnumModel(4, "高低板"));
        list.add(new EnumModel(5, "飞翼"));
        list.add(new EnumModel(6, "冷藏"));
        list.add(new EnumModel(7, "保温"));
        list.add(new EnumModel(8, "危险品"));
        list.add(new EnumModel(9, "自卸"));
        list.add(new EnumModel(10, "集装箱"));
        return list;
    }

    /**
     * 运费单位
     */
    public static ArrayList<EnumModel> getQuoteUnit() {
        // Ids 1 to 3 follow list order. Moving a line changes only where it shows, while changing
        // an id changes what a stored value maps to.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(1, "元/吨"));
        list.add(new EnumModel(2, "元/方"));
        list.add(new EnumModel(3, "元/车"));
        return list;
    }

    /**
     * 期望情况
     */
    public static ArrayList<EnumModel> getExpectedSituationType() {
        // Because each call makes new entry objects, selection flags set on one call's entries are
        // not seen on the next call's.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(1, "需要装卸"));
        list.add(new EnumModel(2, "需要回单"));
        list.add(new EnumModel(3, "不拼货"));
        list.add(new EnumModel(4, "带篷布"));
        list.add(new EnumModel(5, "需要绑绳"));
        list.add(new EnumModel(6, "准时到达"));
        return list;
    }

    /**
     * 订金是否退还，下标加一就是退还方式：1 结单退还，2 结单不退
     */
    public static ArrayList<EnumModel> getDepositResult() {
        // Unlike the other lists without 全部, ids start at 0, so id equals index. Picking 结单不退 at
        // index 1 gives id 1, and the refund mode is 1 + 1 = 2.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "结单退还"));
        list.add(new EnumModel(1, "结单不退"));
        return list;
    }

    /**
     * 下架货源原因
     */
    public static ArrayList<EnumModel> getReasonForDelisting() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(1, "已找到车"));
        list.add(new EnumModel(2, "货源信息有误"));
        list.add(new EnumModel(3, "运价不合适"));
        list.add(new EnumModel(4, "发货计划有变"));
        list.add(new EnumModel(5, "其他原因"));
        return list;
    }

    /**
     * 运单状态，0 为全部
     */
    public static ArrayList<EnumModel> getCarrierType() {
        // Ids are out of list order: index 2 holds id 4 (已发货) and index 4 holds id 2 (已取消). A tab
        // or spinner position must be mapped through the entry's id and not used as the status
        // value.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(1, "待发货"));
        list.add(new EnumModel(4, "已发货"));
        list.add(new EnumModel(3, "已完成"));
        list.add(new EnumModel(2, "已取消"));
        return list;
    }

    /**
     * 用车类型，0 为全部
     */
    public static ArrayList<EnumModel> getUseCarType() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(1, "整车"));
        list.add(new EnumModel(2, "零担"));
        return list;
    }

    /**
     * 地址类型，0 为全部
     */
    public static ArrayList<EnumModel> getAddressBookType() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(1, "装货地址"));
        list.add(new EnumModel(2, "卸货地址"));
        return list;
    }

    /**
     * 申诉类型，第一项为全部
     */
    public static ArrayList<EnumModel> getAppealType() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(1, "运费纠纷"));
        list.add(new EnumModel(2, "货物损坏"));
        list.add(new EnumModel(3, "服务态度"));
        list.add(new EnumModel(4, "其他"));
        return list;
    }

    /**
     * 申诉状态，0 为全部
     */
    public static ArrayList<EnumModel> getAppealStatus() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(1, "待处理"));
        list.add(new EnumModel(2, "处理中"));
        list.add(new EnumModel(3, "已完结"));
        return list;
    }

    /**
     * 时间筛选，0 为全部
     */
    public static ArrayList<EnumModel> getTimeType() {
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(1, "近一周"));
        list.add(new EnumModel(2, "近一个月"));
        list.add(new EnumModel(3, "近三个月"));
        return list;
    }

    /**
     * 评价类型，0 为全部；3 好评，2 中评，1 差评
     */
    public static ArrayList<EnumModel> getRatingType() {
        // Listed from best to worst, so the ids fall 0, 3, 2, 1. Index 1 is 好评 with id 3, and
        // index 3 is 差评 with id 1.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(0, "全部"));
        list.add(new EnumModel(3, "好评"));
        list.add(new EnumModel(2, "中评"));
        list.add(new EnumModel(1, "差评"));
        return list;
    }

    /**
     * 了解渠道
     */
    public static ArrayList<EnumModel> getChannel() {
        // Ids run 1 to 5 with no 全部 entry, so an id of 0 never comes from this list.
        ArrayList<EnumModel> list = new ArrayList<>();
        list.add(new EnumModel(1, "朋友推荐"));
        list.add(new EnumModel(2, "网络广告"));
        list.add(new EnumModel(3, "应用商店"));
        list.add(new EnumModel(4, "线下活动"));
        list.add(new EnumModel(5, "其他"));
        return list;
    }
}
