/*
 * Turns an OkGo HTTP response into an instance of the requested class by reading a fixed JSON
 * envelope with code, data, success and msg fields. When success is true, data is returned as a
 * String, JSONObject, JSONArray or Gson-mapped bean, and NullObject stands in when data is empty.
 * When success is false, code picks which exception is thrown. Responses from the counter
 * endpoints are not parsed. A null target class, a null body or an empty body all yield null.
 */
package cn.com.wellevia.framework.config.callback;

import android.text.TextUtils;

import cn.com.wellevia.framework.config.BizException;
import cn.com.wellevia.framework.config.LoginRequiredException;
import cn.com.wellevia.framework.config.NoJumpLoginException;
import cn.com.wellevia.module.common.api.CommonApi;
import com.norrivio.baselib.util.LogUtil;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.convert.Converter;
import com.norrivio.baselib.util.GsonUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述　: 网络请求返回数据处理
 */
public class JsonConvert<T> implements Converter<T> {

    /**
     * Type the data field is mapped into; a null value makes every conversion return null.
     */
    private Class<T> targetClass;

    public JsonConvert(Class<T> targetClass) {
        this.targetClass = targetClass;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseResponse(response, targetClass);
    }

    private T parseResponse(Response response, Class<T> targetClass) throws Exception {

        if (targetClass == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        // body.string() consumes the OkHttp body, so the response cannot be read again after this
        // point.
        String responseText = body.string();
        if (StringUtils.isEmpty(responseText)) return null;

        // The URL serves twice: it selects the counter bypass below and, for code 4, decides
        // between the two login exceptions.
        String url = response.request().url().toString();
        //计数统计接口不解析返回数据
        if (!StringUtils.isEmpty(url) && (url.contains(CommonApi.couter) || url.contains(CommonApi.couterSearch)))
            return (T) new NullObject();

        // Text that is not valid JSON makes this constructor throw JSONException, which propagates
        // out of convertResponse.
        JSONObject result = new JSONObject(responseText);

        try {
            LogUtil.i("服务端返回-->" + url, result.toString() + "--" + targetClass.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //固定结构判断
        int code = result.optInt("code", 0);
        String data = result.optString("data", "");
        boolean success = result.optBoolean("success", false);
        String msg = result.optString("msg", "未知错误");


        if (success) {
            // Empty data returns a NullObject whatever targetClass is.
            if (TextUtils.isEmpty(data)) {
                return (T) new NullObject();
            } else if (targetClass == String.class) {
                return (T) data;
            } else if (JSONObject.class.isAssignableFrom(targetClass)) {
                return (T) new JSONObject(data);
            } else if (JSONArray.class.isAssignableFrom(targetClass)) {
                return (T) new JSONArray(data);
            } else if (targetClass != null) {
                return GsonUtils.jsonToBean(data, targetClass);
            }
            return (T) new NullObject();
        } else {
            if (code == 1 || code == 2) {
                throw new BizException(msg);
            } else if (code == 3) {
                // errorData is parsed only when it starts with "{". For example,
                // {"errorType":"forceLogout"} throws LoginRequiredException(3, "forceLogout"). Any
                // other non-empty errorType becomes the BizException message, and otherwise msg is
                // used.
                String errorData = result.optString("errorData");

                if (!StringUtils.isEmpty(errorData) && errorData.startsWith("{")) {
                    errorData = new JSONObject(errorData).optString("errorType");
                    if (!StringUtils.isEmpty(errorData)) {
                        if (errorData.equals("forceLogout") || errorData.equals("changePwdForceLogout"))
                            throw new LoginRequiredException(code, errorData);
                        else
                            throw new BizException(errorData);
                    }
                }

                throw new BizException(msg);
            } else if (code == 4) {
                //以下接口未登录时不跳转登录
                if (url.contains("appv2/school/learnclass/state")//获取班级状态接口
                        ||url.contains("appv2/course/checkCourseAvailable")//检查课程是否可用
                        ||url.contains("appv2/user/favorite/is_favorite")//课程收藏
                        ||url.contains("appv2/course/checkAvailable")//校验当前课程可用
                        || url.contains("/appv2/user/courses"))//获取课程列表
                    throw new NoJumpLoginException(msg);
                else
                    throw new LoginRequiredException(code, msg);
            } else {
                // Every other code, including the default 0, ends here with the code in the
                // message.
                throw new IllegalStateException("错误代码：" + code);
            }
        }
    }
}
