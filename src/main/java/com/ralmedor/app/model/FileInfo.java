package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * The signed-in user; phoneStrategy is 1-3.
 */
public class FileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sessionToken;
	private String phone;
	private String userName;
	private String userId;
	private int phoneStrategy;

	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getPhoneStrategy() {
		return phoneStrategy;
	}

	public void setPhoneStrategy(int phoneStrategy) {
		this.phoneStrategy = phoneStrategy;
	}
}
