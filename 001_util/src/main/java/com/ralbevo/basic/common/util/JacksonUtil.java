package com.ralbevo.basic.common.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Jackson读写JSON；两种写出方式：不写默认值、不写空值
 */
public class JacksonUtil {

    private static final JacksonUtil NON_DEFAULT = new JacksonUtil(JsonInclude.Include.NON_DEFAULT);
    private static final JacksonUtil NON_EMPTY = new JacksonUtil(JsonInclude.Include.NON_EMPTY);

    private final ObjectMapper mapper;

    private JacksonUtil(JsonInclude.Include include) {
        mapper = new ObjectMapper().setSerializationInclusion(include)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JacksonUtil nonDefaultMapper() {
        return NON_DEFAULT;
    }

    public static JacksonUtil nonEmptyMapper() {
        return NON_EMPTY;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
