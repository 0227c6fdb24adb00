package com.ralbevo.basic.common.util.exception;

/**
 * @Description: 系统错误码
 */
public enum SystemErrorCodeEnum {
    SUCCESS(200, "success"),
    SYSTEM_ERROR(500, "system error"),
    ;

    private final int code;
    private final String message;

    SystemErrorCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
