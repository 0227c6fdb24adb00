package com.ralbevo.basic.common.util.httpclient;

public class RestClientMethod {

    public Object execute(Object[] args) {
        Object result=null;

        return result;
    }
}
