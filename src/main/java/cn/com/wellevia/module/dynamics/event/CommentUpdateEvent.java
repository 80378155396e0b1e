package cn.com.wellevia.module.dynamics.event;

/**
 * Posted when a comment or a reply was written: the comment it belongs to, the reply it answers
 * (0 for none) and the new comment's JSON as the server returned it ("" when there is none).
 */
public class CommentUpdateEvent {
    private long commentId;
    private long replyId;
    private String json;

    public CommentUpdateEvent(long commentId, long replyId, String json) {
        this.commentId = commentId;
        this.replyId = replyId;
        this.json = json;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getReplyId() {
        return replyId;
    }

    public String getJson() {
        return json;
    }
}
