/*
 * Four int fields: type, id, price and status.
 */
package com.dradatro.cargocome.owner.droid.model.return_car;

public class ReturnCarModel {
    public int type;
    public int id;
    public int price;
    public int status;
}
