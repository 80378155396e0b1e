/*
 * Robolectric tests that run JsonConvert for JSONObject on hand-made OkHttp responses and check
 * what convertResponse returns or throws. response builds a 200 reply with the given URL and JSON
 * body, so the outcome rests on the envelope and, for code 4, on the request URL. failure runs the
 * conversion and returns whatever it throws, and fails the test when nothing is thrown.
 */
package cn.com.wellevia.framework.config.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.wellevia.framework.config.BizException;
import cn.com.wellevia.framework.config.LoginRequiredException;
import cn.com.wellevia.framework.config.NoJumpLoginException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The envelope as the OkGo requests read it: success hands on data; code 1/2 is a refusal with its
 * message, 3 with errorType, 4 a login except for the URLs that must not jump to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    private static Response response(String url, String json) {
        return new Response.Builder().request(new Request.Builder().url(url).build()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    private static Throwable failure(String url, String json) {
        try {
            new JsonConvert<>(JSONObject.class).convertResponse(response(url, json));
        } catch (Throwable e) {
            return e;
        }
        // fail throws an AssertionError outside the try block, so the catch above does not swallow
        // it; the return below only satisfies the compiler.
        fail("no error for " + json);
        return null;
    }

    @Test
    public void successHandsOnData() throws Throwable {
        JSONObject data = new JsonConvert<>(JSONObject.class).convertResponse(
                response("http://test-rt.lesson-app.example/appv2/user/current", "{\"success\":true,\"code\":0,\"data\":{\"name\":\"小红\"}}"));
        assertEquals("小红", data.optString("name"));
    }

    @Test
    public void codesOfTheEnvelopeBecomeExceptions() {
        String url = "http://test-rt.lesson-app.example/appv2/user/update";
        Throwable refusal = failure(url, "{\"success\":false,\"code\":1,\"msg\":\"昵称已被占用\"}");
        assertTrue(refusal instanceof BizException);
        assertEquals("昵称已被占用", refusal.getMessage());

        // Code 3 is sent with no msg, only an errorData.errorType, and it still has to yield a
        // LoginRequiredException.
        Throwable forced = failure(url, "{\"success\":false,\"code\":3,\"errorData\":{\"errorType\":\"forceLogout\"}}");
        assertTrue(forced instanceof LoginRequiredException);

        assertTrue(failure(url, "{\"success\":false,\"code\":4,\"msg\":\"请先登录\"}") instanceof LoginRequiredException);
        // This is the same code-4 body as above and only the request path differs. For
        // checkAvailable the result is NoJumpLoginException instead.
        assertTrue(failure("http://test-rt.lesson-app.example/appv2/course/checkAvailable", "{\"success\":false,\"code\":4,\"msg\":\"请先登录\"}")
                instanceof NoJumpLoginException);
    }
}
