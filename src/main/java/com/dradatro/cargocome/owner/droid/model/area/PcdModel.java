/*
 * Province, city and district codes with their names, plus a clear step that wipes one level and
 * every level below it.
 */
package com.dradatro.cargocome.owner.droid.model.area;

import java.io.Serializable;

/**
 * 省市区数据示例：
 *  {
 *      "pCode": "130000",
 *      "pName": "河北省",
 *      "cCode": "130600",
 *      "cName": "保定市",
 *      "dCode": "130682",
 *      "dName": "定兴县"
 *  }
 */
public class PcdModel implements Serializable {

    public String pCode;
    public String pName;

    public String cCode;
    public String cName;

    public String dCode;
    public String dName;

    /**
     * 清空所级以下的属性
     *
     * @param itemIndex 清空级别下级属性
     */
    public void clear(int itemIndex) {
        // Cases fall through: clear(1) wipes all six fields, clear(2) wipes city and district, and
        // clear(3) wipes district only. Any other value changes nothing.
        switch (itemIndex) {
            case 1:
                pCode = null;
                pName = null;
                cCode = null;
                cName = null;
            case 2:
                cCode = null;
                cName = null;
            case 3:
                dCode = null;
                dName = null;
        }
    }
}
