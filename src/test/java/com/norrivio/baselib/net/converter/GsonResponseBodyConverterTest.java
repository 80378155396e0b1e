/*
 * Plain JUnit tests of the converter that GsonConverterFactory makes for a Map target, fed raw
 * JSON bodies. convert runs it on one body. failure expects a ResponseException and returns it,
 * while any other exception escapes and errors the test.
 */
package com.norrivio.baselib.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.norrivio.baselib.net.exception.ExceptionReason;
import com.norrivio.baselib.net.exception.ResponseException;

import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The server's envelope as the Retrofit services read it: code 0 hands on data, 3 and 4 ask for a
 * login, any other code is an error with the server's message.
 */
public class GsonResponseBodyConverterTest {
    /**
     * With Map.class as the target type, the data object comes back as a map, which the first test
     * reads by key.
     */
    private final Converter<ResponseBody, ?> converter = GsonConverterFactory.Companion.create()
            .responseBodyConverter(Map.class, new Annotation[0], new Retrofit.Builder().baseUrl("http://localhost/").build());

    private Object convert(String json) throws Exception {
        return converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    private ResponseException failure(String json) throws Exception {
        try {
            convert(json);
        } catch (ResponseException e) {
            return e;
        }
        fail("no error for " + json);
        return null;
    }

    @Test
    public void codeZeroHandsOnTheData() throws Exception {
        assertEquals("小明", ((Map<?, ?>) convert("{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"小明\"}}")).get("name"));
    }

    @Test
    public void codesOfTheEnvelopeBecomeReasons() throws Exception {
        ResponseException login = failure("{\"code\":4,\"msg\":\"请先登录\"}");
        assertEquals(ExceptionReason.UN_LOGIN, login.getReason());
        assertEquals("请先登录", login.getMsg());

        // Code 7 has no msg, so the message checked here is the errorType from errorData. A code
        // the converter does not list gives UNKNOWN_ERROR.
        ResponseException error = failure("{\"code\":7,\"errorData\":{\"errorType\":\"余额不足\"}}");
        assertEquals(ExceptionReason.UNKNOWN_ERROR, error.getReason());
        assertEquals("余额不足", error.getMsg());

        // Code 0 without data is PARSE_EMPTY. A JSON array, which is not the envelope object, is
        // PARSE_ERROR.
        assertEquals(ExceptionReason.PARSE_EMPTY, failure("{\"code\":0}").getReason());
        assertEquals(ExceptionReason.PARSE_ERROR, failure("[]").getReason());
    }
}
