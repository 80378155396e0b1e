/*
 * Event pairing a message with a code, both plain strings stored exactly as given.
 */
package cn.com.wellevia.api.bean.event;

//是否跳转登录界面
public class NoJumpLoginEvent {
    private String msg;
    private String code;

    /**
     * Message comes first, then code; swapping the arguments still compiles because both are
     * strings.
     */
    public NoJumpLoginEvent(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
