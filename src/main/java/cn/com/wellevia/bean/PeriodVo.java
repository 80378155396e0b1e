/*
 * Carries five values for one period (auth, id, sign, ts and vid), set and read by plain
 * accessors. It is not Serializable.
 */
package cn.com.wellevia.bean;

public class PeriodVo {
    private String auth;
    /**
     * id is a primitive long, so it reads 0 until set.
     */
    private long id;
    private String sign;
    private String ts;
    private String vid;

    public String getAuth() {
        return auth;
    }

    public long getId() {
        return id;
    }

    public String getSign() {
        return sign;
    }

    public String getTs() {
        return ts;
    }

    public String getVid() {
        return vid;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Prints sign, ts, vid and auth but leaves out id, so two objects with different ids can print
     * identically.
     */
    @Override
    public String toString() {
        return "PeriodVo{" +
                "sign='" + sign + '\'' +
                ", ts='" + ts + '\'' +
                ", vid='" + vid + '\'' +
                ", auth='" + auth + '\'' +
                '}';
    }
}
