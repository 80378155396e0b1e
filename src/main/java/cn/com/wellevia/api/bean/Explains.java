/*
 * Serializable video record with an int id and type, a title, cover and video links, a video
 * status string, the owning group class id and a list of PositionsBean entries. createAt has a
 * getter but no setter, unlike every other field, so this class's own methods cannot fill it.
 * PositionsBean pairs a coach date string with an int position.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课件讲解 (讲师录播): a video with its positions, one per coached day.
 */
public class Explains implements Serializable {
    private int id;
    /**
     * A bare int; this class defines none of its meanings.
     */
    private int type;
    private String title;
    private String coverImageUrl;
    private String createAt;
    private String videoUrl;
    /**
     * A string, not an enum, so any value passes through unchecked.
     */
    private String videoStatus;
    private int groupClassId;
    private List<PositionsBean> positions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getGroupClassId() {
        return groupClassId;
    }

    public void setGroupClassId(int groupClassId) {
        this.groupClassId = groupClassId;
    }

    public List<PositionsBean> getPositions() {
        return positions;
    }

    public void setPositions(List<PositionsBean> positions) {
        this.positions = positions;
    }

    public static class PositionsBean implements Serializable {
        private int id;
        private String coachDate;
        /**
         * Stored as given; nothing here ties it to the video's length or to the order of coachDate
         * values.
         */
        private int position;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoachDate() {
            return coachDate;
        }

        public void setCoachDate(String coachDate) {
            this.coachDate = coachDate;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
