package com.ralbevo.basic.common.web.vo;

import com.ralbevo.basic.common.util.dto.ResponseDTO;

/**
 * 接口返回：code, message, data
 */
public class ResponseVO extends ResponseDTO {

    public ResponseVO() {
    }

    public ResponseVO(int code, String message) {
        setCode(code);
        setMessage(message);
    }
}
