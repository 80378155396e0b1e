/*
 * Module that supplies a fixed list of score filter labels and a map from each label to a request
 * value. Each collection is filled on its first provide call and kept in a field. Later calls
 * return the same instance, so a change made by any caller is seen by every later caller.
 */
package cn.com.wellevia.module.learnspace.dragger;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Module
public class ScoreModule {
    private List<String> scores = new ArrayList<>();
    private Map<String, String> scoreMap = new HashMap<>();

    @Provides
    public List<String> provideScores() {
        // Fills the list only when it is empty, so repeated injections do not add the five labels
        // again. The insertion order is the order the labels appear in.
        if (scores.isEmpty()) {
            scores.add("全部");
            scores.add("点赞好作业");
            scores.add("A分");
            scores.add("B分");
            scores.add("其他作业");
            return scores;
        } else {
            return scores;
        }
    }

    @Provides
    public Map<String, String> provideScoreMap() {
        // Keys are the same five labels as the list, so a label taken from the list can be looked
        // up here directly.
        if (scoreMap.isEmpty()) {
            scoreMap.put("全部", "");
            scoreMap.put("点赞好作业", "likegood");
            scoreMap.put("A分", "good");
            scoreMap.put("B分", "pass");
            scoreMap.put("其他作业", "other");
            return scoreMap;
        } else {
            return scoreMap;
        }
    }
}
