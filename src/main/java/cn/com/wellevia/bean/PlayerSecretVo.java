/*
 * Serializable record of a boxed Long id and three strings, data, nonce and timestamp. It is built
 * either empty or all at once by the four-argument constructor. The id is a Long rather than a
 * long, so it can be null, and the timestamp is text rather than a number.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * Description:播放器密钥
 */
public class PlayerSecretVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String data;
    private String nonce;
    private String timestamp;

    public PlayerSecretVo() {
    }

    public PlayerSecretVo(Long id, String data, String nonce, String timestamp) {
        this.id = id;
        this.data = data;
        this.nonce = nonce;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
