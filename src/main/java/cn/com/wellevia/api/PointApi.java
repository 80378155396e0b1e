/*
 * Records a view of one item by posting its type and id to the common view endpoint. PointType
 * holds the type strings, and the class is reached through a lazily built singleton.
 */
package cn.com.wellevia.api;

import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.ServiceUrl;

/**
 * 程序的功能描述：阅读量的统计
 */
public class PointApi {

    private static final String pointUrl = ServiceUrl.hostNew + "/appv2/common/view";

    public class PointType {
        //文章
        public static final String article = "article";
        //人物
        public static final String user = "user";
        //课程
        public static final String course = "course";

        /**
         * 答疑
         */
        public static final String coach_question = "coach_question";

        public static final String school_explain = "school_explain";  //答疑 v2

        public static final String user_work = "user_work"; //作品详情

        public static final String school_learnclass = "school_learnclass"; //我的考场

    }

    private PointApi() {  }

    private static class Instance {
        private static final PointApi instance = new PointApi();
    }

    public static final PointApi getInstance() {
        return Instance.instance;
    }


    /**
     * @param type 类型  - user 人物， artice 文章 , course 课程
     * @param id   - 阅读数据类型的id
     */
    public void point(String type, long id) {
        API.RequestBuilder<Object> requestBuilder = API.<Object>newReq(pointUrl);
        // Nothing is sent when the type is null or empty or the id is 0. The request has no
        // callbacks, so results and errors get only API's default handling.
        if (!StringUtils.isNullOrEmpty(type) && id != 0) {

            requestBuilder
                    .param("type", type)
                    .param("id", id)
                    .send(Object.class);
        }
    }
}
