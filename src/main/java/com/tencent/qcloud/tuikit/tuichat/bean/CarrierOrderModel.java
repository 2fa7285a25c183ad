package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Uses Java's default serialization with no declared serialVersionUID. Adding, removing or
 * retyping a field changes the computed ID, and older serialized instances then fail with
 * InvalidClassException. Nested list elements must stay Serializable as well.
 */
public class CarrierOrderModel implements Serializable {

    public String id;
    public String carrierOrderCode;

    public String lastRemindMoneyTime;
    public String arrivalSiteImageUrl;//	No	string	运单的卸货图行
    public String shipperUserId;//	Yes	string	货主用户ID

    /**
     * This is the only constructor. Every field starts at its Java default (null, 0, 0f or false)
     * until assigned.
     */
    public CarrierOrderModel(){

    }

    public static class Receipt implements Serializable{

        public String shipperCarrierOrderId;

        public List<ReceiptAttListBean> receiptAttList;

        public static class ReceiptAttListBean implements Serializable {
            public String name;
            public String path;

        }
    }

    /**
     * Same element type as Receipt.receiptAttList. The list assigned here must itself be
     * serializable, as ArrayList is.
     */
    public List<Receipt.ReceiptAttListBean> receiptAttList;
    public String receiptConfirmTime;
    public String receiptTime;

    public String shipperUserPhone;
    public String shipperUser;
    public String ownerId;
    public String shipperOrder_ArrivalAreaStr;//	Yes	string	目的地区县名称
    public String shipperOrder_DeliveryAreaStr;//	Yes	string	出发地区县名称
    public String shipperOrder_ArrivalCityCode;//	Yes	string	目的地市编码
    public String shipperOrder_DeliveryCityCode;//	Yes	string	出发地市编码
    /**
     * An unassigned value reads as 0, which is neither of the two codes.
     */
    public int quoteType;//报价方式 1 一口价  /2 吨公里
    public String quotationUnitStr;//报价单位名称
    public String userAvatarsImage;	//运单司机头像


    public boolean isCanEvaluateDriver;
    public String typeStr;
    public String phoneNumber;
    public String quotation;//报价信息
    public boolean isChooseHLevelDispatchResult;//是否选择过高端调度（运输中阶段才显示高端调度按钮）（如果高端调度出现问题，那么可以重新选择）
    public String realName;
    public boolean isReal;	//是否真实
    public String hLevelDispatcherToken;
    public String hLevelDispatcherId;
    public String hLevelDispatcherPhone;
    public String hLevelDispatcher;
    public String tximhLevelDispatcherId;
    public boolean realNameStatus;//实名认证
    public String carId;//	Yes	string	车ID
    public int shipperRemindMoneyStatus;
    public String shipperRemindMoneyStatusStr;
    public List<String> shipperRemindDealUrls;//	Yes	array

    /**
     * An unassigned value reads as 0, the same as the not-rated code, so the two cannot be told
     * apart.
     */
    public int depositReturnType;//保证金返还类型	0，未评分，1全额返回，2 90%返还 ，3 80%返还
    public int status;

    public List<Integer> shipperOrder_ExpectConditions;//	Yes	array	标签
    public String shipperOrder_CarLengthStr;
    public String shipperOrder_Id;//订单_id
    public String shipperOrder_OrderCode;
    public String code;
    public String cancelReason;
    public String cancelTime;
    public String completedTime;
    public String dealContent;
    public String dealTime;
    public String feedBackContent;
    public String feedBackTime;
    public int receiptStatus;
    /**
     * Planned coordinates are float with 24 mantissa bits. Near 116 degrees the step between
     * values is 2^-17, about 7.6e-6 degrees, so digits past the fifth decimal are lost.
     */
    public float shipperOrder_DestinationLatitude;	//目的地纬度
    public float shipperOrder_DestinationLongitude;//	Yes	number	目的地经度
    public String shipperOrder_DeliveryProvinceCode;//	Yes	string	出发地省编码
    public String depositReturnTypeStr;//	Yes	string	保证金返还方式名称
    public String shipperOrder_Unloader;
    public String shipperOrder_UnloaderPhone;//	Yes	string	卸货人电话
    public String shipperOrder_ArrivalAddressDetail;//	Yes	string	目的地详细地址
    public String shipperOrder_DeliveryAddressDetail;
    public String shipperOrder_DeliveryAreaCode;
    public String deliverySiteImageUrl;//	No	string	运单的装货图行
    public String uploadArrivalImageTime;
    public String uploadDeliveryImageTime;

    public String shipperOrder_CarLength;//	Yes	string	车辆长度
    public String lengthStr;
    public String shipperOrder_VehicleType;
    public String shipperOrder_VehicleTypeStr;
    public String shipperOrder_Mileage;

    public float shipperOrder_OriginLongitude;//	Yes	number	出发地经度
    public String refundTime;//	No	string	退款发起时间
    public String shipperOrderGood_Name;
    public String shipperOrderGood_PackagingType;
    public int shipperOrder_CarriageType;//	Yes	number	车厢类型
    public String shipperOrder_ArrivalAreaCode;//	Yes	string	目的地区县编码
    public String shipperRemindRemark;//	No	string	提醒付款备注信息
    public String shipperRemindPayId;//	No	string	提醒交保证金ID
    public int remindMoneyCount;
    public String shipperDepositTradeStatus;
    public String shipperOrderDepositId;
    public String shipperOrderGood_WeightMin;
    public String shipperOrderGood_WeightMax;
    public String shipperOrderGood_VolumeMin;
    public String shipperOrderGood_VolumeMax;
    public String shipperOrder_ArrivalProvinceCode;//	Yes	string	目的地省编码
    public int shipperOrder_AssignedCarCount;//	Yes	number	已成功指派运单数，等于状态为[AssignedSuccess]的运单数量

    public String shipperOrder_Remarks;//	Yes	string	订单备注
    public String shipperOrderGood_OtherPackaging;//	Yes	string	自定义包装类型，若PackageType属性为3
    public String shipperOrder_ViaDeliveryAreaCode;//	Yes	string	途径地出发地区县编码
    public String shipperOrder_ViaDeliveryProvinceCode;
    public String shipperOrder_ViaDeliveryAddressDetail;
    public int shipperOrder_NeedCarCount;//	Yes	number	需要车辆数，此值被初始化成[car]空数组的大小
    public String shipperOrder_ViaArrivalCityCode;//	Yes	string	途径地目的地市编码
    public String shipperOrder_ViaArrivalProvinceCode;//	Yes	string	途径地目的地省编码
    public String shipperOrder_ViaArrivalAreaCode;
    public String shipperOrder_ViaArrivalAreaStr;//	Yes	string	途径地目的地区县名称
    public int shipperOrder_Status;
    public String shipperOrder_ViaDeliveryCityCode;//	Yes	string	途径地出发地市编码
    public String shipperOrder_ViaArrivalAddressDetail;//	Yes	string	途径地目的地详细地址
    public String shipperOrder_ViaDeliveryAreaStr;//	Yes	string	途径地出发地区县名称
    public String shipperOrder_Loader;//	Yes	string	装货人
    public String shipperOrder_LoaderPhone;
    public String creationTime;
    public String shipperOrder_CreationTime;//	Yes	string	创建订单时间
    public String shipperOrder_LoadCompany;//	Yes	string	装货单位
    public float shipperOrder_OriginLatitude;//	Yes	number	出发地纬度

    /**
     * Actual coordinates are strings, unlike the planned float ones, and keep their text as given;
     * parse them before any arithmetic.
     */
    public String realDeliveryAddress;
    public String realDeliveryLatitude;
    public String realDeliveryLongitude;
    public String realArrivalAddress;
    public String realArrivalLatitude;
    public String realArrivalLongitude;

    public String shipperOrder_LoadingTimeDescription;//	Yes	string
    public String shipperOrder_LoadingTimeStart;
    public String shipperOrder_LoadingTimeEnd;
    public String loadDescription;
    /**
     * A binary double, while OrderModel.deposit is a String; a value like 0.1 is not held exactly.
     */
    public double deposit;
    public boolean shipperOrder_IsPayServiceFee;
    public String estimateTotalFreight;//预估金额

}
