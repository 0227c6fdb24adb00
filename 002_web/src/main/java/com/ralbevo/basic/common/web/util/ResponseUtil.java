/*
 * Builds ResponseVO results carrying the SUCCESS or SYSTEM_ERROR code of SystemErrorCodeEnum, for
 * callers that need a bare success or failure reply.
 */
package com.ralbevo.basic.common.web.util;

import com.ralbevo.basic.common.util.exception.SystemErrorCodeEnum;
import com.ralbevo.basic.common.web.vo.ResponseVO;

public class ResponseUtil {

    public static ResponseVO getSuccess() {
        return new ResponseVO(SystemErrorCodeEnum.SUCCESS.getCode(), "");
    }

    public static ResponseVO getFailure() {
        return new ResponseVO(SystemErrorCodeEnum.SYSTEM_ERROR.getCode(), "");
    }
}
