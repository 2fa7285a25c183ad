package com.dradatro.cargocome.owner.droid.model.carrierorder;

/**
 * @功能描述 添加承运单的model
 */
public class AddCarrierOrderBody {

    public String carId; //提交净车
    public String quotationId; //承运价ID
    public String quotation; //承运价
    public String estimateTotalFreight; //预估运费
    public String shipperOrderId; //货源单ID
    public String hLevelDispatcher; //H等级派单车主名称【选填】
    /**
     * These are boxed Long so the optional dispatcher fields can stay null when no dispatcher is
     * picked.
     */
    public Long hLevelDispatcherId;//H等级派单车主编号【选填】
    public Long hLevelDispatchResultId;//H等级派单结果编号
    /**
     * This is a boxed Integer, so it stays null until a unit is chosen.
     */
    public Integer quotationUnit; //1:元/吨 2:元/方 3:元/车/次
}
