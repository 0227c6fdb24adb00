package com.ralbevo.basic.common.web.controller;

import com.ralbevo.basic.common.web.util.ResponseUtil;
import com.ralbevo.basic.common.web.vo.ResponseVO;

public class BaseController {

    /**
     * 成功返回，data为结果
     */
    protected ResponseVO getFromData(Object data) {
        ResponseVO responseVO = ResponseUtil.getSuccess();
        responseVO.setData(data);
        return responseVO;
    }
}
