/*
 * Holds one ranking row with the same fields as RangGroup; the two are separate types, so a list
 * of one cannot be passed where the other is expected, though their class part is the same
 * RangGroup.GroupBean.
 */
package cn.com.wellevia.module.dynamics.bean;

import cn.com.wellevia.bean.AccountVo;
import java.io.Serializable;

/**
 * 排行榜的一行: a user, or a class when user is null, with its score.
 */
public class RangKing implements Serializable {
    private long userId;
    private int score;
    /**
     * rank is stored as given, not computed from score.
     */
    private int rank;
    private AccountVo user;
    private RangGroup.GroupBean group;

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

    public RangGroup.GroupBean getGroup() {
        return group;
    }

    public void setGroup(RangGroup.GroupBean group) {
        this.group = group;
    }
}
