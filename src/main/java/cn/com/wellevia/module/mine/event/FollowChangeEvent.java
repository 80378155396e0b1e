/*
 * Event payload naming a user and whether that user is now followed (true) or unfollowed (false).
 * It is a mutable holder with plain getters and setters.
 */
package cn.com.wellevia.module.mine.event;

/**
 * describe：关注用户
 */
public class FollowChangeEvent {
    /**
     * Numeric code for the follow action, kept separate from the boolean that the instance fields
     * carry.
     */
    public final static int OBSERVE = 1;//关注

    private String userId;
    private boolean follow;

    public FollowChangeEvent(String userId, boolean follow) {
        this.userId = userId;
        this.follow = follow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
