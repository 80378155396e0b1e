/*
 * Holds one row of a class ranking: the score and rank, the user it belongs to and the class in
 * GroupBean. RangKing reuses GroupBean, so a change to its fields changes both ranking rows.
 */
package cn.com.wellevia.module.dynamics.bean;

import cn.com.wellevia.bean.AccountVo;
import java.io.Serializable;

/**
 * 班级排行: a class (group) with its score.
 */
public class RangGroup implements Serializable {
    private long userId;
    /**
     * Score and rank are independent ints; nothing here checks that a better rank goes with a
     * higher score.
     */
    private int score;
    private int rank;
    private AccountVo user;
    private GroupBean group;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public AccountVo getUser() {
        return user;
    }

    public void setUser(AccountVo user) {
        this.user = user;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    /**
     * The class itself, identified by learnClassId; it carries two cover image URLs, coverImageUrl
     * and wapCoverImageUrl, and picking between them is left to the caller.
     */
    public static class GroupBean implements Serializable {
        private long learnClassId;
        private String name;
        private String coverImageUrl;
        private String wapCoverImageUrl;

        public long getLearnClassId() {
            return learnClassId;
        }

        public void setLearnClassId(long learnClassId) {
            this.learnClassId = learnClassId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getWapCoverImageUrl() {
            return wapCoverImageUrl;
        }

        public void setWapCoverImageUrl(String wapCoverImageUrl) {
            this.wapCoverImageUrl = wapCoverImageUrl;
        }
    }
}
