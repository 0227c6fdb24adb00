/*
 * Thin wrapper over the injected RedisTemplate's value operations, storing and reading single
 * values, optionally with an expiry in seconds.
 */
package com.ralbevo.basic.common.util.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Component;

/**
 * Redis缓存工具类
 */
@Component
public class RedisHelper {

    /**
     * Raw type, so the value type T is unchecked: get casts whatever the template deserializes to
     * the caller's T, and a mismatch surfaces as a ClassCastException where the result is used.
     */
    @Autowired
    private RedisTemplate redisTemplate;


    /**
     * 设置 key
     *
     * @param redisKey
     * @param value
     */
    public <T> void set(String redisKey, T value) {
        ValueOperations<String, T> operations = redisTemplate.opsForValue();
        operations.set(redisKey, value);
    }

    /**
     * 加入过期时间（秒）
     *
     * @param redisKey
     * @param value
     * @param expireTime
     */
    public <T> void set(String redisKey, T value, long expireTime) {
        ValueOperations<String, T> operations = redisTemplate.opsForValue();
        // An expireTime of 60 keeps the key for one minute.
        operations.set(redisKey, value, expireTime, TimeUnit.SECONDS);
    }

    /**
     * 从缓存中获取key
     *
     * @param key
     * @return
     */
    public <T> T get(String key) {
        ValueOperations<String, T> operations = redisTemplate.opsForValue();
        return operations.get(key);
    }


}
