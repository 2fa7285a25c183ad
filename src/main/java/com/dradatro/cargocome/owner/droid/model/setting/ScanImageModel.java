/*
 * Result of an image recognition call: a status code and message, a log id, a url, and a Data
 * block whose ret list holds label and value pairs.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

import java.util.List;

public class ScanImageModel {

    /**
     * error_code : 0
     * error_msg : SUCCESS
     */

    public Data data;
    /**
     * The sample above gives 0 with SUCCESS as the success pair.
     */
    public int error_code;
    public String error_msg;
    public String log_id;
    public String url;

    public static class Data {
        /**
         * scores : 0
         * templateName : 驾驶证
         * isStructured : 0
         * version : 1
         */

        public String templateSign;
        public String scores;
        public String logId;
        public String templateName;
        public String isStructured;
        public int version;
        public List<Ret> ret;

        /**
         * word_name carries a field label such as the sample shown; word is the other string of
         * the pair.
         */
        public static class Ret {
            /**
             * word_name : 档案编号
             */

            public String word;
            public String word_name;
        }
    }
}
