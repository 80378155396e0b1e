/*
 * Uploads files or byte arrays to Qiniu storage through one shared UploadManager and reports back
 * through OnQiniuUploadListener. postImage and getTokenForIm first ask the app's API for an upload
 * token, then hand the bytes to upload or uploadForIm. onFail gets -1 when the upload fails, -2
 * when the token response is null, and -3 when the token request errors. General uploads report
 * the response's url field and IM uploads its key field, each falling back to the key the SDK
 * returns.
 */
package cn.com.wellevia.framework.common;

import cn.com.wellevia.api.API;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.norrivio.baselib.BuildConfig;
import com.norrivio.baselib.api.ServiceUrl;
import com.tencent.qcloud.utils.TencentConfig;

import java.io.File;

import org.json.JSONObject;

public class QiniuUpService {

    public static String QN_PATH = "qn/qvk/homework/upload/";
    public static QiniuUpService instance;
    private UploadManager uploadManager;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static QiniuUpService getInstance() {
        if (instance == null) {
            instance = new QiniuUpService();
        }
        return instance;
    }

    private QiniuUpService() {
        // One configuration sets the timeouts, HTTPS and a fixed upload region, and every later
        // put shares it through the single UploadManager.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .useHttps(true)     // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .zone(FixedZone.zone2)       // 上传区域
                .build();

        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
    }

    public interface OnQiniuUploadListener {
        void onSuccess(String url, ResponseInfo responseInfo, JSONObject jsonObject);

        void onFail(int code);
    }

    public void upload(final File file, String token, final OnQiniuUploadListener listener) {
        // The handler ignores the response body on failure: any response that is not OK becomes
        // onFail(-1).
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    // The body's url field wins; for example, a body without url reports the key
                    // the SDK passed in.
                    listener.onSuccess(res.optString("url", key), info, res);
                } else {
                    listener.onFail(-1);
                }
            }
        }, null);
    }

    public void upload(byte[] data, String token, final OnQiniuUploadListener listener) {
        uploadManager.put(data, null, token, (key, info, res) -> {
            handleUploadResult(listener, key, info, res);
        }, null);
    }

    private static void handleUploadResult(OnQiniuUploadListener listener, String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            listener.onSuccess(res.optString("url", key), info, res);
        } else {
            listener.onFail(-1);
        }
    }

    /**
     * Sends the file name, byte count and token type to the token endpoint; on success the same
     * bytes are uploaded with the returned token.
     */
    public void postImage(byte[] data, String fileName, String tokenType, final OnQiniuUploadListener listener) {
        API.<JSONObject>newReq(ServiceUrl.uploadToken)
                .param("fileName", fileName)
                .param("size", data.length)
                .param("tokenType", tokenType)
                .onSuccess(res -> uploadWithToken(data, listener, res))
                .onError(e -> notifyTokenError(listener, e))
                .send(JSONObject.class);
    }

    private void uploadWithToken(byte[] data, OnQiniuUploadListener listener, JSONObject res) throws Exception {
        // A null response is reported as -2. A response without a token field yields an empty
        // string, which is still passed on to upload.
        if (res != null) {
            final String token = res.optString("token");
            upload(data, token, listener);
        } else {
            listener.onFail(-2);
        }
    }

    private static void notifyTokenError(OnQiniuUploadListener listener, Throwable e) throws Exception {
        listener.onFail(-3);
    }

    public void getTokenForIm(byte[] data, String fileName, final OnQiniuUploadListener listener) {
        String API_NEW_KF;
        // Environment value 3 picks the first host and any other value the second. The team id is
        // sent both as a header and as a numeric parameter.
        if (BuildConfig.env.intValue() == 3) {
            API_NEW_KF = "https://service-api.example";
        } else {
            API_NEW_KF = "http://service-test.example";
        }

        API.<JSONObject>newReq(API_NEW_KF + "/app/im/uploadImgToken")
                .headParam("teamId", TencentConfig.TEAM_ID)
                .param("teamId", Integer.valueOf(TencentConfig.TEAM_ID))
                .param("fileName", fileName)
                .onSuccess(res -> uploadForImWithToken(data, listener, res))
                .onError(e -> notifyImTokenError(listener, e))
                .send(JSONObject.class);
    }

    private void uploadForImWithToken(byte[] data, OnQiniuUploadListener listener, JSONObject res) throws Exception {
        if (res != null) {
            final String token = res.optString("token");
            uploadForIm(data, token, listener);
        } else {
            listener.onFail(-2);
        }
    }

    private static void notifyImTokenError(OnQiniuUploadListener listener, Throwable e) throws Exception {
        listener.onFail(-3);
    }

    public void uploadForIm(byte[] data, String token, final OnQiniuUploadListener listener) {
        uploadManager.put(data, null, token, (key, info, res) -> {
            handleImUploadResult(listener, key, info, res);
        }, null);
    }

    private static void handleImUploadResult(OnQiniuUploadListener listener, String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            // IM uploads report the body's key field instead of url, and fall back to the SDK's
            // key.
            listener.onSuccess(res.optString("key", key), info, res);
        } else {
            listener.onFail(-1);
        }
    }
}
