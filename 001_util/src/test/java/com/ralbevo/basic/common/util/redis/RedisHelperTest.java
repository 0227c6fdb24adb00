package com.ralbevo.basic.common.util.redis;

import static org.assertj.core.api.Assertions.assertThat;

import com.github.fppt.jedismock.RedisServer;

import io.lettuce.core.ClientOptions;
import io.lettuce.core.protocol.ProtocolVersion;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.data.redis.LettuceClientConfigurationBuilderCustomizer;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest
class RedisHelperTest {

    private static RedisServer server;

    /** The Redis server written in Java speaks RESP2 only. */
    @TestConfiguration
    static class Resp2 {
        @Bean
        LettuceClientConfigurationBuilderCustomizer resp2() {
            return builder -> builder.clientOptions(ClientOptions.builder().protocolVersion(ProtocolVersion.RESP2).build());
        }
    }

    @DynamicPropertySource
    static void redisOnLocalhost(DynamicPropertyRegistry registry) throws IOException {
        server = RedisServer.newRedisServer().start();
        registry.add("spring.redis.port", server::getBindPort);
    }

    @AfterAll
    static void stop() throws IOException {
        server.stop();
    }

    @Autowired
    private RedisHelper redisHelper;

    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    @Test
    void setGetAndExpire() {
        redisHelper.set("user", "alice");
        redisHelper.set("session", 42, 100);
        assertThat((String) redisHelper.get("user")).isEqualTo("alice");
        assertThat((Integer) redisHelper.get("session")).isEqualTo(42);
        assertThat(redisTemplate.getExpire("session")).isBetween(90L, 100L);
        assertThat(redisTemplate.getExpire("user")).isEqualTo(-1L);
        assertThat((Object) redisHelper.get("absent")).isNull();
    }
}
