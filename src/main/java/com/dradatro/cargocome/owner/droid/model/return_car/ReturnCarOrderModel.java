/*
 * Same four int fields as ReturnCarModel, in a separate class.
 */
package com.dradatro.cargocome.owner.droid.model.return_car;

public class ReturnCarOrderModel {

    public int type;
    public int id;
    public int price;
    public int status;
}
