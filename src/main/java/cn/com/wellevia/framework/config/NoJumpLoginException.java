/*
 * Unchecked exception that JsonConvert throws for code 4 on a fixed set of endpoints, in place of
 * LoginRequiredException, which it uses for code 4 on every other URL.
 */
package cn.com.wellevia.framework.config;

public class NoJumpLoginException extends RuntimeException {

    public NoJumpLoginException() {
    }

    public NoJumpLoginException(String message) {
        super(message);
    }

    public NoJumpLoginException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoJumpLoginException(Throwable cause) {
        super(cause);
    }

    public NoJumpLoginException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
