package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * A product's owner: phone is "****" when hidden; for friend level 2, shareFriendName and
 * shareFriendPhone are the friend between.
 */
public class UserProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String phone;
	private String name;
	private String userId;
	private int friendLevel;
	private String shareFriendName;
	private String shareFriendPhone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getFriendLevel() {
		return friendLevel;
	}

	public void setFriendLevel(int friendLevel) {
		this.friendLevel = friendLevel;
	}

	public String getShareFriendName() {
		return shareFriendName;
	}

	public void setShareFriendName(String shareFriendName) {
		this.shareFriendName = shareFriendName;
	}

	public void setShareFriendPhone(String shareFriendPhone) {
		this.shareFriendPhone = shareFriendPhone;
	}
}
