/*
 * Turns one reflected interface method into an HTTP call. The URL joins the first path of the
 * type-level and method-level RequestMapping. args[0] becomes form parameters for GET and a JSON
 * body otherwise. The response text is parsed as JSON into the method's return type.
 */
package com.ralbevo.basic.common.util.httpclient;

import com.ralbevo.basic.common.util.JacksonUtil;

import java.lang.reflect.Method;
import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.HttpClients;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public class RestClientMethod {

    private final Method method;

    public RestClientMethod(Method method) {
        this.method = method;
    }

    /**
     * 按接口与方法上的@RequestMapping发送请求：GET时args[0]为查询参数，其余以args[0]为JSON请求体
     */
    public Object execute(Object[] args) {
        RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(method, RequestMapping.class);
        // For example, type path /user and method path /get give /user/get; a missing mapping adds
        // an empty string.
        String url = path(AnnotatedElementUtils.findMergedAnnotation(method.getDeclaringClass(), RequestMapping.class)) + path(mapping);
        // Only the first argument is sent, and any further arguments are ignored.
        Object param = args == null ? null : args[0];
        // Only the first listed HTTP method is checked, and a mapping listing no methods is sent
        // as JSON.
        HttpUriRequest request = mapping.method().length > 0 && mapping.method()[0] == RequestMethod.GET
                ? HttpClientHelper.getForm(url, (Map<?, ?>) param)
                : HttpClientHelper.postJson(url, param);
        String res = HttpClientHelper.invoke(HttpClients.createDefault(), request);
        return JacksonUtil.nonEmptyMapper().fromJson(res, method.getReturnType());
    }

    private static String path(RequestMapping mapping) {
        return mapping == null || mapping.value().length == 0 ? "" : mapping.value()[0];
    }
}
