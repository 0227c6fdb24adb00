/*
 * Carries the parsed spreadsheet rows, one Map per row, and the optional request parameters from
 * the upload endpoint to an IUploadService.
 */
package com.ralbevo.basic.common.web.dto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class UploadDTO implements Serializable {

    /**
     * Null when no params were sent or when they failed to parse.
     */
    private Map params;
    private Collection<Map> datas;

    public Map getParams() {
        return params;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public Collection<Map> getDatas() {
        return datas;
    }

    public void setDatas(Collection<Map> datas) {
        this.datas = datas;
    }

}
