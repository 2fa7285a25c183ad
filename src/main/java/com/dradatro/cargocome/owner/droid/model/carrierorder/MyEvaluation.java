/*
 * Plain holder for one of the user's own evaluations, flattening the rated order's goods, weights,
 * volumes, packaging and delivery and arrival addresses next to the rating fields.
 */
package com.dradatro.cargocome.owner.droid.model.carrierorder;

import java.util.List;

public class MyEvaluation {

    public String id;
    public String orderCode;
    public String carrierOrderCode;
    public int type;
    public int ratingType;
    public String ratingTypeStr;
    public String carCode;
    public String lengthStr;
    public int length;
    /**
     * Weights and volumes are int here, while the carrier order models hold the same-named fields
     * as String.
     */
    public int shipperOrderGood_WeightMin;
    public String shipperOrder_DeliveryAddressDetail;
    public String shipperOrder_CreationTime;
    public int shipperOrderGood_VolumeMin;
    public String shipperOrder_ArrivalCityCode;
    public String shipperOrder_DeliveryAreaCode;
    public String shipperOrder_DeliveryCityCode;
    public String shipperOrderGood_PackagingType;
    public String shipperOrderGood_OtherPackaging;
    public String shipperOrder_ArrivalAreaCode;
    public String shipperOrder_ArrivalAreaStr;
    public String shipperOrder_ArrivalProvinceCode;
    public String shipperOrder_ArrivalAddressDetail;
    public String shipperOrder_DeliveryAreaStr;
    public int shipperOrderGood_WeightMax;
    public String shipperOrderGood_Name;
    public String creationTime;
    public String shipperOrder_DeliveryProvinceCode;
    /**
     * The rating's own time, separate from creationTime, which sits among the order fields.
     */
    public String ratingCreationTime;
    public int shipperOrderGood_VolumeMax;
    public String content;
    public String appraiser;
    public List<String> tags;
    /**
     * Plural typeStrs, unlike the typeStr field in the carrier order models.
     */
    public String typeStrs;
}
