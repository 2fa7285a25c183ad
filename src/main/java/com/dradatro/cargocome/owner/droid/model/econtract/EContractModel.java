/*
 * Carries one electronic contract record as public fields with no behavior, linking a car, a
 * dispatcher and a shipper carrier order, and holding the contract's status code and URL.
 */
package com.dradatro.cargocome.owner.droid.model.econtract;

/**
 * 电子合同model
 */
public class EContractModel {
    public String id;
    public String carId;
    public String hLevelDispatcherId;
    public String hLevelDispatcherPhone;
    public String driverPhone;
    public boolean isHLevelDispatchRecommended;         //是否平台派单
    public boolean isAutoCreate;
    public int eContractStatus;
    public String shipperCarrierOrderId;
    public String tximCarId;
    public String tximhLevelDispatcherId;
    public String hLevelDispatcherRongToken;
    public String eContractUrl;
}
