package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * A comment: toPhone is null for a top-level comment.
 */
public class RegionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String commentId;
	private String fromPhone;
	private String toPhone;
	private String fromName;
	private String toName;
	private String content;

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getFromPhone() {
		return fromPhone;
	}

	public void setFromPhone(String fromPhone) {
		this.fromPhone = fromPhone;
	}

	public String getToPhone() {
		return toPhone;
	}

	public void setToPhone(String toPhone) {
		this.toPhone = toPhone;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
