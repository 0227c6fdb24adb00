package com.ralbevo.basic.common.web.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralbevo.basic.common.util.dto.ResponseDTO;
import com.ralbevo.basic.common.util.httpclient.RestClientBeanFactory;
import com.ralbevo.basic.common.web.vo.ResponseVO;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Against a server on localhost that answers {code, message: the request's method, data: what it received}.
 */
class HttpCallsTest {

    private static final String URL = "http://localhost:18089/echo";

    private static HttpServer server;

    public static class Person {
        public String name;
        public int age;
    }

    @RequestMapping("http://localhost:18089")
    interface EchoClient {
        @RequestMapping(value = "/echo", method = RequestMethod.GET)
        ResponseVO find(Map<String, Object> params);

        @RequestMapping(value = "/echo", method = RequestMethod.POST)
        ResponseDTO save(Person person);
    }

    @BeforeAll
    static void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 18089), 0);
        server.createContext("/echo", exchange -> {
            String data = "GET".equals(exchange.getRequestMethod())
                    ? new ObjectMapper().writeValueAsString(UriComponentsBuilder.fromUri(exchange.getRequestURI()).build().getQueryParams().toSingleValueMap())
                    : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("{\"code\":200,\"message\":\"" + exchange.getRequestMethod() + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    @Test
    void httpClientUtilsSendParamsAndConvertTheData() {
        Map<String, Object> params = Map.of("name", "alice", "age", 7);
        ResponseVO posted = HttpClientUtils.doPostWithJsonToResponseVo(URL, params, Person.class);
        assertThat(posted.getCode()).isEqualTo(200);
        assertThat(posted.getMessage()).isEqualTo("POST");
        assertThat(posted.getData()).isInstanceOfSatisfying(Person.class, p -> assertThat(p.name + p.age).isEqualTo("alice7"));
        assertThat(HttpClientUtils.doPostWithJsonToResponseDTO(URL, params, null).getData()).isEqualTo(params);

        ResponseVO got = HttpClientUtils.doGetWithJsonToResponseVo(URL, params, Person.class);
        assertThat(got.getMessage()).isEqualTo("GET");
        assertThat(got.getData()).isInstanceOfSatisfying(Person.class, p -> assertThat(p.name + p.age).isEqualTo("alice7"));
        ResponseDTO gotAsRead = HttpClientUtils.doGetWithJsonToResponseDTO(URL, params, null);
        assertThat(gotAsRead.getData()).isEqualTo(Map.of("name", "alice", "age", "7"));
    }

    @Test
    void restClientProxySendsTheMappedRequest() throws Exception {
        EchoClient client = RestClientBeanFactory.getBean(EchoClient.class);
        ResponseVO found = client.find(Map.of("name", "bob"));
        assertThat(found.getMessage()).isEqualTo("GET");
        assertThat(found.getData()).isEqualTo(Map.of("name", "bob"));

        Person person = new Person();
        person.name = "carol";
        person.age = 30;
        ResponseDTO saved = client.save(person);
        assertThat(saved.getMessage()).isEqualTo("POST");
        assertThat(saved.getData()).isEqualTo(Map.of("name", "carol", "age", 30));
    }
}
