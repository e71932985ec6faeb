package com.quarorix.xpzjz.bean;

/**
 * One element of BaiduHumanBodySeg's person_info; nothing reads its fields.
 */
public class BaiduHumanPersonInfo {
}
