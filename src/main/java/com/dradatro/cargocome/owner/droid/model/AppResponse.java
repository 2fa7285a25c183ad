/*
 * Shared status envelope of a success flag plus an error code and message.
 */
package com.dradatro.cargocome.owner.droid.model;

import java.io.Serializable;

/**
 * 用于返回统一的结果信息
 *
 */
public class AppResponse implements Serializable {
    public String errorCode;

    public String errorMessage;

    /**
     * 是否成功
     */
    public boolean success;
}
