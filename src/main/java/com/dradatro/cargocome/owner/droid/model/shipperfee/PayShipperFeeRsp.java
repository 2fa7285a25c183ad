/*
 * Shipper fee detail: status, settlement, amounts, commission, and the payment and withdrawal
 * records shown when a paid or withdrawn fee is opened. Status, settlement and payment method are
 * int codes, and some have a matching display string. All money values are strings.
 */
package com.dradatro.cargocome.owner.droid.model.shipperfee;

public class PayShipperFeeRsp {
    public int shipperFeeStatus;// 状态 0:待支付 1:已付款 2:已取消 3:已申诉 4:已驳回
    public String shipperCarrierOrderId; // 配送服务费ID
    public int settleType;//  结算方式
    public String payTime;// 支付时间
    /**
     * Set to "0" so an object built by its constructor reads zero rather than null.
     */
    public String amount = "0";    // 金额
    public String actualAmount;
    public String tixianTime;        // 提现时间
    public String commission;        // 提现佣金
    public String commissionRate;    // 提现抽成比例
    /**
     * Null unless the response includes a payment, so check it before reading.
     */
    public PaymentRecord paymentRecord;   // 点击已付款
    /**
     * 提现记录
     */
    public TixianRecord tixianRecord;  // 点击已提现
    /**
     * 货主状态
     */
    public String shipperFeeStatusStr;
    /**
     * 付款方式
     */
    public int paymentMethod;

    /**
     * 司机姓名
     */
    private String driver;

    /**
     * 司机电话
     */
    private String driverPhone;

    public String shipperOrderId;

    /**
     * Ids of the current payment and withdrawal records, as strings.
     */
    public String currentPaymentRecordId;
    public String currentTixianRecordId;

    /**
     * Withdrawal record: Alipay account, payee, creation and transaction times, and status.
     */
    public static class TixianRecord {

        public String aliPayAccount;
        public String payee;
        public String creationTime;
        /**
         * The int status code, paired with transactionStatusStr for display.
         */
        public int transactionStatus;
        public String transactionStatusStr;
        public String transactionTime;
    }

    /**
     * Payment record with amounts, commission, times, account and method; status and method each
     * come as an int code plus a display string.
     */
    public static class PaymentRecord {

        /**
         * 创建时间
         */
        public String creationTime;

        /**
         * 抽成金额
         */
        public String commission;

        /**
         * 保证金比例
         */
        public String commissionRate;

        /**
         * 交易时间
         */
        public String transactionTime;
        /**
         * 交易状态
         */
        public int transactionStatus;

        /**
         * 交易状态
         */
        public String transactionStatusStr;

        /**
         * 实际支付金额
         */
        public String actualAmount;
        /**
         * 支付金额
         */
        public String amount;

        /**
         * 支付账号
         */
        public String aliPayAccount;


        /**
         * 付款方式
         */
        public int paymentMethod;


        /**
         * 付款方式
         */
        public String paymentMethodStr;

    }


}
