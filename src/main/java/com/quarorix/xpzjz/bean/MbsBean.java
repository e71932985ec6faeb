/*
 * Plain data holder for a record keyed by user id and mbs id, with image, video and file counters,
 * a remaining count, and start and end times kept as unparsed strings.
 */
package com.quarorix.xpzjz.bean;

public class MbsBean {
    /**
     * userId is a boxed Long, so it reads as null when unset, while the int fields default to 0.
     */
    private Long userId;

    private int mbsId;
    private int upimgNum;
    private int upvideoNum;
    private int upfileNum;
    private String mbsStartTime;
    private int remainNum;
    /**
     * The end-time field is spelled msb while the start uses mbs. Its getter and setter keep that
     * spelling, so any name-based mapping must use msbEndTime.
     */
    private String msbEndTime;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getMbsId() {
        return mbsId;
    }

    public void setMbsId(int mbsId) {
        this.mbsId = mbsId;
    }

    public int getUpimgNum() {
        return upimgNum;
    }

    public void setUpimgNum(int upimgNum) {
        this.upimgNum = upimgNum;
    }

    public int getUpvideoNum() {
        return upvideoNum;
    }

    public void setUpvideoNum(int upvideoNum) {
        this.upvideoNum = upvideoNum;
    }

    public int getUpfileNum() {
        return upfileNum;
    }

    public void setUpfileNum(int upfileNum) {
        this.upfileNum = upfileNum;
    }

    public String getMbsStartTime() {
        return mbsStartTime;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setMbsStartTime(String mbsStartTime) {
        this.mbsStartTime = mbsStartTime;
    }

    public String getMsbEndTime() {
        return msbEndTime;
    }

    public void setMsbEndTime(String msbEndTime) {
        this.msbEndTime = msbEndTime;
    }
}
