/*
 * Generic envelope for server replies: success flags the outcome, errorCode and errorMessage
 * describe a failure, and data holds the payload.
 */
package com.dradatro.cargocome.owner.droid.model;

import java.io.Serializable;

/**
 * 接口返回的统一结构，data 为业务数据
 *
 */
public class BaseResponse<T> implements Serializable {

    public boolean success;

    public String errorCode;

    public String errorMessage;

    public T data;

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        return success;
    }
}
