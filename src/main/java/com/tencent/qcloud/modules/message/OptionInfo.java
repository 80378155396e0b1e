/*
 * Holds a question and its titled options as parsed from the option message's JSON; getOptions
 * returns a fresh empty list instead of null when the options field was set to null.
 */
package com.tencent.qcloud.modules.message;

import java.util.ArrayList;
import java.util.List;

/**
 * An option message's content: {"question": ..., "options": [{"title": ...}, ...]}.
 */
public class OptionInfo {
    private String question;
    private List<Options> options = new ArrayList<>();

    public String getQuestion() {
        return question;
    }

    public List<Options> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    public static class Options {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
