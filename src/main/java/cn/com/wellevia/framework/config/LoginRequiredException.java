package cn.com.wellevia.framework.config;

/**
 * The server's answer that the user must sign in (again): code 3 or 4 and its message.
 */
public class LoginRequiredException extends RuntimeException {
    private final int code;

    public LoginRequiredException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
