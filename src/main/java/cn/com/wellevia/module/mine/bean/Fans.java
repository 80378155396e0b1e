/*
 * Holds one user in a follower or following list: id, name, avatar address, three counts and the
 * follow flag.
 */
package cn.com.wellevia.module.mine.bean;

import java.io.Serializable;

/**
 * 粉丝/关注的人: a user with counts, and whether the signed-in user follows them.
 */
public class Fans implements Serializable {
    private int id;
    private String name;
    private String faceUrl;
    /**
     * The three counts are Strings, so they are shown as received and cannot be summed or compared
     * as numbers without parsing.
     */
    private String followNum;
    private String fansNum;
    private String likeNum;
    /**
     * Defaults to false when unset.
     */
    private boolean follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
