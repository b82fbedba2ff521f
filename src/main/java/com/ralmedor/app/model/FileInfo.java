package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * The signed-in user: getId is the session token; getPath, getAvatar and getUserId the own phone; getMimeType the user name; getThumbnail the user id; getSize the phone strategy 1-3.
 */
public class FileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String path;
	private String avatar;
	private String userId;
	private String mimeType;
	private String thumbnail;
	private int size;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
