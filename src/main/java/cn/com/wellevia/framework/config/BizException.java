/*
 * Unchecked exception for a business error message; JsonConvert throws it when the server reports
 * code 1 or 2, or code 3 without a forced-logout type.
 */
package cn.com.wellevia.framework.config;

/**
 * Business Exception.
 */
public class BizException extends RuntimeException {

    public BizException() {
    }

    public BizException(String message) {
        super(message);
    }

    public BizException(String message, Throwable cause) {
        super(message, cause);
    }

    public BizException(Throwable cause) {
        super(cause);
    }

    public BizException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
