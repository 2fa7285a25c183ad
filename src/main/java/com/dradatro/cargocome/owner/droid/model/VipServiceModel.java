/*
 * List of user service records, each holding support and complaint phone numbers and two site
 * links.
 */
package com.dradatro.cargocome.owner.droid.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户服务模型
 *
 */
public class VipServiceModel implements Serializable {

    /**
     * Count reported with the list, read separately from the size of data.
     */
    public int total;
    public List<DataBean> data;

    /**
     * One service record; every field is a String.
     */
    public static class DataBean implements Serializable {

        /**
         * 客服电话
         */
        public String businessPhone;
        /**
         * 客服电话2
         */
        public String businessPhone2;
        /**
         * 数字网址
         */
        public String lhlDyUrl;
        /**
         * 物流网址
         */
        public String lhlUrl;
        /**
         * 投诉电话
         */
        public String complaintPhone;
        public String id;
    }
}
