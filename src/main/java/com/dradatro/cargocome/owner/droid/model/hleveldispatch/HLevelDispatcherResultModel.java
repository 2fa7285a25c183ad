/*
 * Holds one dispatcher's result for a shipper order as public fields. These cover the freight
 * quote and its unit, the order code and time, contact and chat ids, driver and vehicle details,
 * the bid outcome, and the platform and shipper deposits with their payment status.
 */
package com.dradatro.cargocome.owner.droid.model.hleveldispatch;

public class HLevelDispatcherResultModel {
    public long id;
    public String code;           //码单码

    public String estimateTotalFreight;//预计运费
    public int quotationUnit;
    public String quotationUnitStr;     //运费单位|元/吨
    public String quotation;            //运费
    public String creationTime;         //下单时间
    public String tximCarId;            //腾讯云车 id
    public String hLevelDispatcherPhone;//联系人号码
    public String hLevelDispatcher;
    public String tximhLevelDispatcherId;
    public String hLevelDispatcherIdentificationCode;
    public long hLevelDispatcherId;     //高级调度 id
    public String driverId;            //司机 id
    public String phoneNumber;          //手机号
    public String positiveRate;         //好评率
    public int countdown;    //倒计时
    public long carrierOrderCount;      //运单数
    public String realName;
    public String userAvatarsImage;   //用户头像
    public String carId;
    public String typeStr;    //车型
    public boolean realNameStatus;    //是否实名认证
    public String lengthStr;    //车长
    public boolean isWinBidding;
    public boolean isReal;
    public boolean isTransferTms;// 是否转运单到osms
    /**
     * The deposits are doubles, while freight and quotation are strings, so the two kinds need
     * different handling when formatted.
     */
    public double plantformDeposit;//平台押金
    public double shipperDeposit;//货主押金
    /**
     * 1,未支付，2支付成功，3支付失败,4退款中
     */
    public String shipperDepositTradeStatus;
    public String plantformDepositTradeStatus;
}
