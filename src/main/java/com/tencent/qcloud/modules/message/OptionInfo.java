package com.tencent.qcloud.modules.message;

import java.util.List;

/**
 * 选项消息的内容 (a message's extra): the question and its options.
 */
public class OptionInfo {
    private String question;
    private List<Options> options;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public static class Options {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
