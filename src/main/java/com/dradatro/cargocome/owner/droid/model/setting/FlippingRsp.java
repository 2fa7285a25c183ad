/*
 * Notice data: surname, content, two cities and a seconds count.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class FlippingRsp {
    public String surname;
  public String content;
  public String orginCity;
  public String arrivalCity;
  public int seconds;

}
