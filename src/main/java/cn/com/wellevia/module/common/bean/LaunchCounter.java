/*
 * Serializable holder of four string values, uvid, newUV, newUser and ueid, each read and written
 * only through its own getter and setter with no checks or conversion.
 */
package cn.com.wellevia.module.common.bean;

import java.io.Serializable;

public class LaunchCounter implements Serializable {

    /**
     * All four fields start null until a setter is called.
     */
    private String uvid,newUV,newUser,ueid;

    public String getUvid() {
        return uvid;
    }

    public void setUvid(String uvid) {
        this.uvid = uvid;
    }

    public String getNewUV() {
        return newUV;
    }

    public void setNewUV(String newUV) {
        this.newUV = newUV;
    }

    public String getNewUser() {
        return newUser;
    }

    public void setNewUser(String newUser) {
        this.newUser = newUser;
    }

    public String getUeid() {
        return ueid;
    }

    public void setUeid(String ueid) {
        this.ueid = ueid;
    }
}
