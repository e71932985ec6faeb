/*
 * Data holder for a segmentation result: a foreground string, a person count, a log id and a list
 * of per-person entries, each read and written through plain getters and setters. Nothing ties
 * person_num to the size of person_info.
 */
package com.quarorix.xpzjz.bean;

import java.util.List;

public class BaiduHumanBodySeg {

	private String foreground;
	private int person_num;
	private String log_id;
	private List<BaiduHumanPersonInfo> person_info;

	public String getForeground() {
		return foreground;
	}

	public void setForeground(String foreground) {
		this.foreground = foreground;
	}

	public int getPerson_num() {
		return person_num;
	}

	public void setPerson_num(int person_num) {
		this.person_num = person_num;
	}

	public String getLog_id() {
		return log_id;
	}

	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}

	public List<BaiduHumanPersonInfo> getPerson_info() {
		return person_info;
	}

	public void setPerson_info(List<BaiduHumanPersonInfo> person_info) {
		this.person_info = person_info;
	}
}
