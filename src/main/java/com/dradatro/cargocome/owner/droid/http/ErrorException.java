/*
 * Checked exception that carries a server error code alongside its message; message() returns the
 * same text as getMessage().
 */
package com.dradatro.cargocome.owner.droid.http;

/**
 * 接口返回失败时的异常，带服务器的错误码和错误信息；AppObserver 按错误码处理。
 */
public class ErrorException extends Exception {

    private final String mCode;

    public ErrorException(String code, String message) {
        super(message);
        mCode = code;
    }

    /**
     * 错误码
     */
    public String code() {
        return mCode;
    }

    /**
     * 错误信息
     */
    public String message() {
        return getMessage();
    }
}
