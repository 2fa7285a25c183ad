/*
 * Full detail of one balance transaction, with payment method fields and nested objects for the
 * linked carrier order and shipper order. Unlike the list item, actualAmount here is a double.
 */
package com.dradatro.cargocome.owner.droid.model.balance;

import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;

import java.util.List;

public class BalanceTransactionDetail {
    /**
     * 订单号
     */
    public String outBizNo;
    /**
     * 流水类型值(1:充值 2:支出 3:提现 4:退款 5:运费收入 6:冻结 7:解冻)
     */
    public int transactionType;
    /**
     * Display text for transactionType.
     */
    public String transactionTypeStr;
    /**
     * 流水状态值
     */
    public int transactionStatus;
    /**
     * Display text for transactionStatus.
     */
    public String transactionStatusStr;
    /**
     * 流水时间
     */
    public String transactionTime;
    /**
     * 流水创建时间
     */
    public String creationTime;
    /**
     * 实际金额
     */
    public double actualAmount;
    /**
     * 提现方式
     */
    public String tixianMethod;
    /**
     * 提现支付宝账号
     */
    public String aliPayAccount;
    /**
     * 充值方式
     */
    public String rechargeMethod;
    /**
     * 货主运单
     */
    public CarrierOrderModel shipperCarrierOrder;
    /**
     * 货主订单
     */
    public OrderModel shipperOrder;

    /**
     * Carrier order as flat fields whose prefixes name their source: shipperOrderGood_ for goods
     * and shipperOrder_ for the parent order.
     */
    public static class CarrierOrderModel {
        /**
         * 货主运单ID
         */
        public String id;
        /**
         * 司机名
         */
        public String driverName;
        /**
         * 车型
         */
        public String typeStr;
        /**
         * 车牌号
         */
        public String carCode;
        /**
         * 运单单号
         */
        public String carrierOrderCode;
        /**
         * 电话
         */
        public String phoneNumber;
        /**
         * 车身长度
         */
        public String lengthStr;
        /**
         * 货物包装信息
         */
        public String shipperOrderGood_PackagingType;
        /**
         * Free text packaging, read alongside the packaging type above.
         */
        public String shipperOrderGood_OtherPackaging;
        /**
         * 货名
         */
        public String shipperOrderGood_Name;
        /**
         * 重量范围
         */
        public String shipperOrderGood_WeightMin;
        /**
         * Upper bound of the weight range that starts at WeightMin.
         */
        public String shipperOrderGood_WeightMax;
        /**
         * Lower bound of the volume range, paired with VolumeMax below.
         */
        public String shipperOrderGood_VolumeMin;
        public String shipperOrderGood_VolumeMax;
        /**
         * 车辆Id
         */
        public String carId;
        /**
         * 货主订单Id
         */
        public String shipperOrder_Id;
        /**
         * 货主订单号
         */
        public String shipperOrder_OrderCode;
        /**
         * 发货地
         */
        public String shipperOrder_DeliveryAreaStr;
        /**
         * 发货地详细地址
         */
        public String shipperOrder_DeliveryAddressDetail;
        /**
         * 收货地
         */
        public String shipperOrder_ArrivalAreaStr;
        /**
         * 收货地详细地址
         */
        public String shipperOrder_ArrivalAddressDetail;
    }

    /**
     * Shipper order with both address forms, area text and detail, plus its goods list.
     */
    public static class OrderModel {
        public String id;
        public String orderCode;
        public String deliveryAddressDetail;
        public String arrivalAddressDetail;
        public String deliveryAreaStr;
        public String arrivalAreaStr;
        /**
         * Goods on the order, as GoodsListModel entries.
         */
        public List<GoodsListModel> goodsList;
    }
}
