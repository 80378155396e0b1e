package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 咨询弹窗的内容: the window's content is a JSON list of contentsBean, one per option.
 */
public class ListAllBean implements Serializable {


    public static class contentsBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
