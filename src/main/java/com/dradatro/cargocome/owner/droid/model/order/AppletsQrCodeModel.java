/*
 * Holds a QR code result: int error code, message, data type and code string.
 */
package com.dradatro.cargocome.owner.droid.model.order;

public class AppletsQrCodeModel {

    public int errcode;
    public String errmsg;
    public String dataType;
    public String qrCode;
}
