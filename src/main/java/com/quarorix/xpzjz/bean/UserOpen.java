/*
 * Serializable response wrapper holding an integer code, a message and a nested Data payload. Data
 * carries an id, an integer open time, several string flags and ad slot ids, and five
 * string-to-string maps, all exposed through getters and setters with no checks. Both classes
 * implement Serializable so an instance can be passed whole. The declared Map type is not itself
 * Serializable, so the map instances stored at runtime must be for serialization to succeed.
 */
package com.quarorix.xpzjz.bean;

import java.io.Serializable;
import java.util.Map;

public class UserOpen implements Serializable {

    /**
     * code is a primitive int, so an unset code reads as 0, while msg and data read as null.
     */
    private int code;
    private String msg;
    private UserOpen.Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserOpen.Data getData() {
        return data;
    }

    public void setData(UserOpen.Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer UserOpen instance and serializes without one.
     */
    public static class Data implements Serializable {

        private int id;
        private int openTime;
        /**
         * Flags such as isDemand, status and isPay are strings, so callers compare text rather
         * than booleans, and a missing value is null.
         */
        private String isDemand;
        private String status;
        private String csjId;
        private String csjkp;
        private String csjkpdd;
        private String ttxcp;
        private String chaquanping;
        private String jili;
        private String banner;
        private String isPay;
        /**
         * The maps are stored as given, so each getter returns the same Map its setter received,
         * and changes made through it change this object.
         */
        private Map<String, String> csjMap;
        private Map<String, String> ksMap;
        private Map<String, String> ylhMap;
        private Map<String, String> bdlmMap;
        private Map<String, String> smbMap;
        /**
         * Kept as separate strings next to the maps; nothing links them to entries in smbMap or
         * ylhMap.
         */
        private String smbId;
        private String smbKey;
        private String ylhId;

        /**
         * Under JavaBeans rules an is-prefixed getter counts only for a boolean, so tools that
         * pair getters with setters see a write-only property named pay here, while field-based
         * mapping uses the field name isPay.
         */
        public String isPay() {
            return isPay;
        }

        public void setPay(String pay) {
            isPay = pay;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOpenTime() {
            return openTime;
        }

        public void setOpenTime(int openTime) {
            this.openTime = openTime;
        }

        public String getIsDemand() {
            return isDemand;
        }

        public void setIsDemand(String isDemand) {
            this.isDemand = isDemand;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCsjId() {
            return csjId;
        }

        public void setCsjId(String csjId) {
            this.csjId = csjId;
        }

        public String getCsjkp() {
            return csjkp;
        }

        public void setCsjkp(String csjkp) {
            this.csjkp = csjkp;
        }

        public String getCsjkpdd() {
            return csjkpdd;
        }

        public void setCsjkpdd(String csjkpdd) {
            this.csjkpdd = csjkpdd;
        }

        public String getTtxcp() {
            return ttxcp;
        }

        public void setTtxcp(String ttxcp) {
            this.ttxcp = ttxcp;
        }

        public String getChaquanping() {
            return chaquanping;
        }

        public void setChaquanping(String chaquanping) {
            this.chaquanping = chaquanping;
        }

        public String getJili() {
            return jili;
        }

        public void setJili(String jili) {
            this.jili = jili;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public Map<String, String> getCsjMap() {
            return csjMap;
        }

        public void setCsjMap(Map<String, String> csjMap) {
            this.csjMap = csjMap;
        }

        public Map<String, String> getKsMap() {
            return ksMap;
        }

        public void setKsMap(Map<String, String> ksMap) {
            this.ksMap = ksMap;
        }

        public Map<String, String> getYlhMap() {
            return ylhMap;
        }

        public void setYlhMap(Map<String, String> ylhMap) {
            this.ylhMap = ylhMap;
        }

        public Map<String, String> getBdlmMap() {
            return bdlmMap;
        }

        public void setBdlmMap(Map<String, String> bdlmMap) {
            this.bdlmMap = bdlmMap;
        }

        public Map<String, String> getSmbMap() {
            return smbMap;
        }

        public void setSmbMap(Map<String, String> smbMap) {
            this.smbMap = smbMap;
        }

        public String getSmbId() {
            return smbId;
        }

        public void setSmbId(String smbId) {
            this.smbId = smbId;
        }

        public String getSmbKey() {
            return smbKey;
        }

        public void setSmbKey(String smbKey) {
            this.smbKey = smbKey;
        }

        public String getYlhId() {
            return ylhId;
        }

        public void setYlhId(String ylhId) {
            this.ylhId = ylhId;
        }

    }
}
