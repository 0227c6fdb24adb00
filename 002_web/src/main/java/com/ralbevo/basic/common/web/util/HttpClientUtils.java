/*
 * Static helpers that call a remote HTTP service and decode its JSON reply into ResponseVO or
 * ResponseDTO. Each method creates a new default client, builds a JSON POST or a form GET through
 * HttpClientHelper, and reads the reply body as a string via invoke. When a target class t is
 * given and the reply carries data, that data is written back to JSON and read again as t, so the
 * generically decoded value becomes a typed object.
 */
package com.ralbevo.basic.common.web.util;

import com.ralbevo.basic.common.util.JacksonUtil;
import com.ralbevo.basic.common.util.dto.ResponseDTO;
import com.ralbevo.basic.common.util.httpclient.HttpClientHelper;
import com.ralbevo.basic.common.web.vo.ResponseVO;

import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class HttpClientUtils {

    public static <T> ResponseVO doPostWithJsonToResponseVo(String url, Object params, Class<T> t) {

        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = HttpClientHelper.postJson(url, params);
        String res = HttpClientHelper.invoke(httpClient, httpPost);
        ResponseVO responseVO = JacksonUtil.nonEmptyMapper().fromJson(res, ResponseVO.class);
        // The first decode does not know t, so data arrives in a generic form. Writing it back to
        // JSON and reading it as t rebinds it; for example, {"id":1} becomes a t with its id set
        // to 1. A null t or absent data leaves the value as it was first decoded.
        if(t != null && responseVO.getData() != null){
            responseVO.setData(JacksonUtil.nonEmptyMapper().fromJson(JacksonUtil.nonEmptyMapper().toJson(responseVO.getData()),t));
        }
        return responseVO;
    }

    /**
     * Same flow as the method above, but decodes into ResponseDTO.
     */
    public static <T> ResponseDTO doPostWithJsonToResponseDTO(String url, Object params, Class<T> t) {
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = HttpClientHelper.postJson(url, params);
        String res = HttpClientHelper.invoke(httpClient, httpPost);
        ResponseDTO responseDTO = JacksonUtil.nonEmptyMapper().fromJson(res, ResponseDTO.class);
        if(t != null && responseDTO.getData() != null){
            responseDTO.setData(JacksonUtil.nonEmptyMapper().fromJson(JacksonUtil.nonEmptyMapper().toJson(responseDTO.getData()),t));
        }
        return responseDTO;
    }

    /**
     * GET variant: params are sent as form-encoded query values via getForm instead of as a JSON
     * body.
     */
    public static <T> ResponseVO doGetWithJsonToResponseVo(String url, Map params, Class<T> t) {

        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpGet httpGet = HttpClientHelper.getForm(url, params );
        String res = HttpClientHelper.invoke(httpClient, httpGet);
        ResponseVO responseVO = JacksonUtil.nonEmptyMapper().fromJson(res, ResponseVO.class);
        if(t != null && responseVO.getData() != null){
            responseVO.setData(JacksonUtil.nonEmptyMapper().fromJson(JacksonUtil.nonEmptyMapper().toJson(responseVO.getData()),t));
        }
        return responseVO;
    }

    public static <T> ResponseDTO doGetWithJsonToResponseDTO(String url, Map params, Class<T> t) {
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpGet httpGet = HttpClientHelper.getForm(url, params );
        String res = HttpClientHelper.invoke(httpClient, httpGet);
        ResponseDTO responseDTO = JacksonUtil.nonEmptyMapper().fromJson(res, ResponseDTO.class);
        if(t != null && responseDTO.getData() != null){
            responseDTO.setData(JacksonUtil.nonEmptyMapper().fromJson(JacksonUtil.nonEmptyMapper().toJson(responseDTO.getData()),t));
        }
        return responseDTO;
    }
}
