package com.dradatro.cargocome.owner.droid.model.carrierorder;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 承运单详情
 */
public class CarrierOrderModel implements Serializable {

    /**
     * There is no serialVersionUID, so changing fields here or in Receipt breaks deserializing
     * older copies.
     */
    public String id; //承运单ID
    public String code; //承运单编号
    /**
     * These codes are the same as in CarrierOrderListModel, so keep both lists in step.
     */
    public int status; //00 等待车主确认 10 看货 20 已预约 25 已装货 30 在途 40 已卸货 50 收货回单 57 货款拖欠 60 拒绝收货 70 已完成 80 已取消 90 已退款
    public String estimateTotalFreight; //预估的总运费
    public String quotation; //承运价
    public String shipperOrderGood_Name; //货源品名
    public String shipperOrderGood_WeightMin; //货源重量
    public String shipperOrderGood_WeightMax; //货源重量
    public String shipperOrderGood_VolumeMin; //货源体积
    public String shipperOrderGood_VolumeMax; //货源体积
    public String shipperOrderGood_PackagingType; //包装类型
    public String shipperOrderGood_OtherPackaging; //其他包装类型
    public String shipperOrder_DeliveryAreaStr; //发货地（拼音） 上级-下级-小区
    public String shipperOrder_DeliveryAreaCode; //发货地县区代码
    public String shipperOrder_DeliveryCityCode; //发货地市区代码
    public String shipperOrder_DeliveryProvinceCode; //发货地省份代码
    public String shipperOrder_DeliveryAddressDetail; //发货地地址
    public String shipperOrder_ArrivalAreaStr; //目的地（拼音） 上级-下级-小区
    public String shipperOrder_ArrivalAreaCode; //目的地县区代码
    public String shipperOrder_ArrivalCityCode; //目的地市代码
    public String shipperOrder_ArrivalProvinceCode;  //目的地省份代码
    public String shipperOrder_ArrivalAddressDetail; //目的地地址
    public String shipperOrder_LoadingTimeStart; //装货开始时间
    public String shipperOrder_LoadingTimeEnd; //装货结束时间
    public String shipperOrder_OrderCode; //货源单号
    public float shipperOrder_OriginLatitude; //始发地纬度
    public float shipperOrder_OriginLongitude; //始发地经度
    public float shipperOrder_DestinationLatitude; //目的地纬度
    public float shipperOrder_DestinationLongitude; //目的地经度
    /**
     * This status belongs to the source order and is separate from the carrier order status above.
     */
    public int shipperOrder_Status;
    public String typeStr; //货源类型
    public String quotationUnitStr;
    public String shipperOrder_CreationTime;//货源下单时间
    public String userAvatarsImage;//司机头像
    public boolean isReal;
    public String phoneNumber;//司机手机号
    public String realName;//姓名
    public boolean realNameStatus;//1是实名认证
    public String shipperOrder_Remarks; //货源备注
    /**
     * The deposit is a double, while freight and quotation are strings, so parse the strings
     * before combining them with it.
     */
    public double deposit; //定金金额
    public String shipperOrderDepositId; //定金交易单ID
    public String shipperDepositTradeStatus;
    public String carId; //车辆ID
    public String carrierOrderCode; //承运单编号
    public String lengthStr;//长度描述
    public String creationTime; //创建时间
    public String feedBackContent; //货主反馈
    public String feedBackTime; //反馈时间
    public String deliverySiteImageUrl; //发货现场图片
    public String arrivalSiteImageUrl; //到货现场图片
    public String realDeliveryAddress; //真实发货地址
    /**
     * Real coordinates are strings, unlike the float planned coordinates, so parse them before
     * measuring any distance.
     */
    public String realDeliveryLongitude; //真实发货地经度
    public String realDeliveryLatitude; //真实发货地纬度
    public String realArrivalAddress; //真实到货地址
    public String realArrivalLongitude; //真实到货地经度
    public String realArrivalLatitude; //真实到货纬度
    public String cancelReason; //取消理由
    public String cancelTime; //取消时间
    public String shipperOrder_Id; //货源ID
    public int shipperOrder_CarriageType; //车辆类型  0：普通 1:冷链
    public String shipperOrder_VehicleType; //配货车型
    public String shipperOrder_VehicleTypeStr;
    /**
     * This is a code, not metres. For example, "8" means 12 m.
     */
    public String shipperOrder_CarLength; //车长 5:仅3.7米 6：仅5.2米 7：仅8.7米 8：仅12米 9：仅16米 10：仅17.5 11：仅19.5米 12：仅23米
    public String shipperOrder_Loader; //装货人
    public String shipperOrder_LoaderPhone; //装货人电话
    public String shipperOrder_Unloader; //卸货人
    public String shipperOrder_UnloaderPhone; //卸货人电话
    public String shipperOrder_LoadingTimeDescription; //装货时间描述
    public String shipperOrder_Mileage; //里程
    public String shipperOrder_LoadCompany;//装货单位
    public String tximhLevelDispatcherId;
    public String hLevelDispatcherId;//h级派车车主
    public String hLevelDispatcher;//h级派车车主
    public String hLevelDispatcherPhone;//h级派车车主
    public String hLevelDispatcherToken;
    /**
     * When this is true, hLevelDispatcher carries the chosen owner's name.
     */
    public boolean isChooseHLevelDispatchResult;//0:未选择 1:已选择,传回车主姓名
    public String loadDescription; //实名信息拼接
    public int quoteType; //类别 0平台 1线下

    public String shipperOrder_CarLengthStr;
    /**
     * The cars still needed are the need count minus the assigned count. For example, 3 needed and
     * 1 assigned leaves 2.
     */
    public int shipperOrder_AssignedCarCount;// 已指派车辆数
    public int shipperOrder_NeedCarCount;// 需要车辆数
    /**
     * Each entry is a single power-of-two flag, and OR-ing them gives a mask. For example, 1 and 8
     * give 9.
     */
    public List<Integer> shipperOrder_ExpectConditions; // 公里期待条件1:无拖欠 2:已上牌 4:已绑定微信 8:1000单以下 16:1000-5000单 32:5000单以上 64:近1月接单
    public boolean shipperOrder_IsPayServiceFee; //是否支付服务费 0:未支付 1:已支付
    public String shipperUser; //货主姓名
    public String shipperUserPhone; //货主手机号
    public String shipperUserId; //货主ID

    public boolean isCanEvaluateDriver; //是否可以评价司机 true:可以评价 false:不可以评价
    public int receiptStatus; //是否回单，0:未回单，1:已回单
    /**
     * This field makes ReceiptAttListBean part of the serialized form. If it stops being
     * Serializable, writing this object throws NotSerializableException.
     */
    public List<Receipt.ReceiptAttListBean> receiptAttList; //回单列表
    public String receiptTime; //回单时间
    public String receiptConfirmTime; //回单确认时间
    public String shipperRemindMoneyStatusStr; //催要货款状态文字
    public int shipperRemindMoneyStatus; //催要货款  0:暂未催要 1:待协商 2:已关闭
    public int remindMoneyCount; //已催要回款次数
    public String dealContent; //平台沟通内容
    public String dealTime; //平台受理时间
    public String shipperRemindPayId; //催要付款id
    public String shipperRemindRemark; //平台处理的备注
    public List<String> shipperRemindDealUrls; //平台处理的图片列表
    /**
     * Only 0, 1 and 2 are listed. The text for the code is kept separately in
     * depositReturnTypeStr.
     */
    public int depositReturnType; //定金是否已退 0:暂未退款 1:退款成功 2:退款失败
    public String depositReturnTypeStr; //定金是否已退的文字描述
    public String refundTime; //退款时间
    public String completedTime; //完成时间
    public String lastRemindMoneyTime;//上一次催货款的时间
    public String uploadArrivalImageTime; //到货现场图片上传时间
    public String uploadDeliveryImageTime; //发货现场图片上传时间

    public String shipperOrder_ViaDeliveryAreaStr; //发货地（拼音） 上级-下级-小区
    public String shipperOrder_ViaDeliveryAreaCode; //发货地县区代码
    public String shipperOrder_ViaDeliveryCityCode; //发货地市区代码
    public String shipperOrder_ViaDeliveryProvinceCode; //发货地省份代码
    public String shipperOrder_ViaDeliveryAddressDetail; //发货地地址
    public String shipperOrder_ViaArrivalAreaStr; //目的地（拼音） 上级-下级-小区
    public String shipperOrder_ViaArrivalAreaCode; //目的地县区代码
    public String shipperOrder_ViaArrivalCityCode; //目的地市代码
    public String shipperOrder_ViaArrivalProvinceCode;  //目的地省份代码
    public String shipperOrder_ViaArrivalAddressDetail; //目的地地址

    /**
     * Receipt is static, so it serializes without an enclosing CarrierOrderModel.
     */
    public static class Receipt implements Serializable{

        public String shipperCarrierOrderId;
        public List<ReceiptAttListBean> receiptAttList;

        /*
        回单照片
         */
        public static class ReceiptAttListBean implements Serializable{

            public String name;
            public String path;

        }
    }
}
