/*
 * Creates a JDK dynamic proxy for the given interface whose calls go to a new
 * RestClientInvocationHandler.
 */
package com.ralbevo.basic.common.util.httpclient;

import java.lang.reflect.Proxy;

/**
 * 根据接口类获取代理实例
 *
 */
public class RestClientBeanFactory {


    public static <T> T getBean(Class<T> requiredType) throws Exception {
        return (T) Proxy.newProxyInstance(requiredType.getClassLoader(), new Class[]{requiredType}, new RestClientInvocationHandler());
    }
}
