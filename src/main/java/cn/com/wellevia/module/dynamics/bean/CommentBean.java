/*
 * Carries one comment as a plain holder of its fields; replies nest as further CommentBean
 * objects, so a comment with its replies forms a tree. Each author appears twice, as userId and
 * inside user, and nothing here keeps the two equal.
 */
package cn.com.wellevia.module.dynamics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论: a comment on a work, or a reply to one, with its author and its replies.
 */
public class CommentBean implements Serializable {
    private long id;
    private long userId;
    private String content;
    /**
     * createAt is kept as the text it was set to; no date parsing happens here.
     */
    private String createAt;
    /**
     * likeNum and like are set independently; toggling like does not change likeNum, so callers
     * update both.
     */
    private int likeNum;
    private boolean like;
    private boolean teacherFlag;
    private boolean delete;
    /**
     * The reply count is a separate number, not derived from replies, so it can differ from
     * replies.size().
     */
    private int replyCount;
    /**
     * Null until set; a reply's own replies field can hold further comments, with no depth limit
     * here.
     */
    private List<CommentBean> replies;
    private UserBean user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isTeacherFlag() {
        return teacherFlag;
    }

    public void setTeacherFlag(boolean teacherFlag) {
        this.teacherFlag = teacherFlag;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<CommentBean> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentBean> replies) {
        this.replies = replies;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Only the author's id, name and avatar URL; a different type from ScoreBean.UserBean, which
     * has no id.
     */
    public static class UserBean implements Serializable {
        private long id;
        private String name;
        private String faceUrl;

        public long getId() {
            return id;
        }

        public void setId(long id) {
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
    }
}
