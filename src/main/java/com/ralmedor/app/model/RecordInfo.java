package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * A message on one of my products: type 1 up, 0 down, 2 comment; status the product id, title its name, count its owner, summary the user, level the user id, remark the comment, timestamp the time.
 */
public class RecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private int status;
	private String title;
	private int count;
	private String summary;
	private int level;
	private String remark;
	private long timestamp;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
