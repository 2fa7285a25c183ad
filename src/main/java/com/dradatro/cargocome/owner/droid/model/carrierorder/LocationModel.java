package com.dradatro.cargocome.owner.droid.model.carrierorder;

import java.util.List;

/**
 * @功能描述 定位信息
 */
public class LocationModel {

    public String code; //承运单code
    public String creationTime; //承运单创建时间
    public String userAvatarsImage; //车主头像
    public String realName; //真实姓名
    public String phoneNumber; //车主手机号
    public String deliveryAddress; //发货地
    public String deliveryTime; //发货时间
    public String arrivalAddress; //目的地
    public String lengthStr; //车长
    public String typeStr; //车类型
    public String carrierOrderCode; //承运单编号

    /**
     * The data list is null unless it is set, so check it before iterating.
     */
    public List<Data> data;

    public int total;

    public boolean isSuccess;

    public static class Data {
        public String address; //当日的上一个运行到的地址
        public String carCode; //车牌号
        /**
         * Coordinates are strings here, unlike the float ones in the order models, so parse them
         * before plotting.
         */
        public String latitude; //纬度
        public String locationTime; //定位时间
        public String longitude; //经度
    }
}
