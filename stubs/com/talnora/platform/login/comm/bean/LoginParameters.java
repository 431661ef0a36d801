/* Stand-in for the publisher SDK's login result (see EfunSDK). */
package com.talnora.platform.login.comm.bean;

public class LoginParameters {
    private final String code;
    private final String userId;
    private final String sign;
    private final long timestamp;
    private final String message;

    public LoginParameters(String code, String userId, String sign, long timestamp, String message) {
        this.code = code;
        this.userId = userId;
        this.sign = sign;
        this.timestamp = timestamp;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }
}
