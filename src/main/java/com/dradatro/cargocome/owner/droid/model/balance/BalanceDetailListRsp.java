/*
 * Page of balance transactions with overall expense and income totals. Each item flattens the
 * transaction, its driver and vehicle, goods, addresses and linked order ids into plain fields.
 */
package com.dradatro.cargocome.owner.droid.model.balance;

import java.io.Serializable;
import java.util.List;

public class BalanceDetailListRsp implements Serializable {
    /**
     * Count reported with the list, read separately from the size of data.
     */
    public int total;
    public List<TransactionItem> data;
    /**
     * Both totals arrive as strings and are not computed from the items here.
     */
    public String expenditureTotal, //总支出
            incomeTotal; //总收入

    /**
     * transactionType and transactionStatus carry numeric codes, while the Str fields carry
     * matching display text. Amounts, weights and volumes are strings, and goods weight and volume
     * are each given as a min and max pair.
     */
    public static class TransactionItem implements Serializable {

        /**
         * 订单Id
         */
        public String id;
        /**
         * 流水类型（1:充值 2:支出 3:提现 4:退款 5:运费收入 6:冻结 7:解冻）
         */
        public int transactionType;
        /**
         * 创建时间
         */
        public String creationTime;
        /**
         * 实际支出（收入）
         */
        public String actualAmount;
        /**
         * 流水类型
         */
        public String transactionTypeStr;
        /**
         * 流水状态值
         */
        public int transactionStatus;
        /**
         * 流水状态
         */
        public String transactionStatusStr;
        /**
         * 发货人名
         */
        public String driver;
        /**
         * 车型
         */
        public String vehicleType;
        /**
         * 车身长度
         */
        public String length;
        /**
         * 车牌号
         */
        public String carCode;
        /**
         * 货物包装类型
         */
        public String goodPackagingType;
        /**
         * 货物其他包装
         */
        public String goodOtherPackaging;
        /**
         * 货名
         */
        public String goodName;
        /**
         * 重量最小值
         */
        public String goodWeightMin;
        /**
         * 重量最大值
         */
        public String goodWeightMax;
        /**
         * 体积最小值
         */
        public String goodVolumeMin;
        /**
         * 体积最大值
         */
        public String goodVolumeMax;
        /**
         * 单号
         */
        public String carrierOrderCode;
        /**
         * 订单单号
         */
        public String orderCode;
        /**
         * 出发地址
         */
        public String deliveryAddress;
        /**
         * 目的地址
         */
        public String arrivalAddress;
        /**
         * 货主订单Id
         */
        public String shipperOrderId;
        /**
         * 货主运单Id
         */
        public String shipperCarrierOrderId;
    }
}
