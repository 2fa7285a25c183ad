/*
 * Names a goods item; the one-argument constructor leaves localIsAdd false and type null.
 */
package com.dradatro.cargocome.owner.droid.model.order;

public class GoodsModel {

    public String name;
    public boolean localIsAdd;
    public String type;

    public GoodsModel(String _name) {
        name = _name;
    }
    public GoodsModel(String _name, boolean _isAdd) {
        name = _name;
        localIsAdd = _isAdd;
    }
}
