/*
 * A plain event object that carries one work's id, its resource type and an action type, with an
 * optional like count string and reply count. Readers use the type field to tell the actions in
 * EventType apart. isLike is never set by a constructor, so it stays false unless setLike is
 * called.
 */
package cn.com.wellevia.module.dynamics.event;

public class FlushWorkEvent {
    private long workId;
    private int resType;
    private int type;
    private boolean isLike;
    private String likeNum;
    private long replyCount;

    /**
     * Full form, used when the like count and reply count travel with the event; isLike still
     * stays false here.
     */
    public FlushWorkEvent(long workId, int resType, int type, String likeNum,long replyCount){
        this.workId = workId;
        this.resType = resType;
        this.type = type;
        this.likeNum = likeNum;
        this.replyCount = replyCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * The values expected in the type field: DELETE is 1 and FLUSH is 2.
     */
    public interface EventType{
        //删除动态
        int DELETE = 1;
        //刷新动态
        int FLUSH = 2;
    }



    /**
     * Short form that leaves likeNum null and replyCount 0.
     */
    public FlushWorkEvent(long workId, int resType, int type) {
        this.workId = workId;
        this.resType = resType;
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
