/*
 * Serializable record of an int status, an elective flag and an expiry time kept as raw text. The
 * flag is read through isElective and defaults to false.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 魔鬼训练营课程的有效期.
 */
public class DevilExpiryTime implements Serializable {
    private int status;
    private boolean elective;
    private String expiryAt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isElective() {
        return elective;
    }

    public void setElective(boolean elective) {
        this.elective = elective;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }
}
