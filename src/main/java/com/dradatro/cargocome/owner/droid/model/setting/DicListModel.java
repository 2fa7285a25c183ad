/*
 * Serializable dictionary entry with a type, an int value, a name, a sort order and a local
 * selection flag that is toggled on the client.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

import java.io.Serializable;

public class DicListModel implements Serializable {


    /**
     * id : 547cd9c2-f1f3-6f17-56d2-8bcf6cc72777
     * type : Complaint:ComplaintType
     * value : 1
     * name : 货物
     * value2 : 1
     * remarks : null
     * sort : 1
     * systemType : null
     */

    public String id;
    public String type;
    public int value;
    public String name;
    public String value2;
    public String remarks;
    public int sort;
    public String systemType;

    public boolean boolData;

    /**
     * 本地使用—是否选中
     */
    public boolean localIsSelected;


    public DicListModel() {
    }
    /**
     * Sets only value2, so value and sort stay 0 and the other strings stay null.
     */
    public DicListModel(String value2) {
       this.value2 = value2;
    }


    /**
     * Inverts localIsSelected; it starts false.
     */
    public void toggle() {
        localIsSelected = !localIsSelected;
    }


}
