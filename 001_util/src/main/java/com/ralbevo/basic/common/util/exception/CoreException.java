package com.ralbevo.basic.common.util.exception;

/**
 * @Description: 业务异常，带错误码
 */
public class CoreException extends RuntimeException {

    private final int code;

    public CoreException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
