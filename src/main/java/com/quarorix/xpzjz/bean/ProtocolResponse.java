package com.quarorix.xpzjz.bean;

import java.io.Serializable;

/**
 * Answer of the protocol request: the URLs of the user agreement and the privacy policy.
 */
public class ProtocolResponse implements Serializable {

    private int code;
    private String msg;
    private ProtocolResponse.Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ProtocolResponse.Data getData() {
        return data;
    }

    public static class Data {

        private String privacyProUrl;
        private String userProUrl;

        public String getPrivacyProUrl() {
            return privacyProUrl;
        }

        public String getUserProUrl() {
            return userProUrl;
        }
    }
}
