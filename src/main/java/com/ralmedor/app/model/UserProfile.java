package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * A product's owner: avatar is the phone ("****" when hidden), nickname the name shown, address the user id, gender the friend level, phone the friend between for level 2, email that friend's phone.
 */
public class UserProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String avatar;
	private String nickname;
	private String address;
	private int gender;
	private String phone;
	private String email;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
