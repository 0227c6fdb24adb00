package com.ralbevo.basic.common.util.httpclient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 把接口方法的调用交给对应的RestClientMethod执行
 */
public class RestClientInvocationHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return new RestClientMethod(method).execute(args);
    }
}
