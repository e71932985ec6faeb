package com.quarorix.xpzjz.bean;

import java.io.Serializable;

/**
 * Answer of the device login: the access token and the user it belongs to.
 */
public class LoginResponse implements Serializable {

    private int code;
    private String msg;
    private LoginResponse.Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginResponse.Data getData() {
        return data;
    }

    public static class Data {

        private String accessToken;
        private AppUserInfo appUserInfo;

        public String getAccessToken() {
            return accessToken;
        }

        public AppUserInfo getAppUserInfo() {
            return appUserInfo;
        }
    }

    /**
     * mobile stays null when the server knows no phone number.
     */
    public static class AppUserInfo {

        private long id;
        private String nickname;
        private String mobile;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
