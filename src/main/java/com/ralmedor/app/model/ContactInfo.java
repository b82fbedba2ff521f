package com.ralmedor.app.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.PrimaryKey.AssignType;
import java.io.Serializable;

/**
 * An address-book entry kept by LiteOrm, keyed by its phone: userId is set when the phone has an account; sortLetters and sortSpelling order the lists.
 */
public class ContactInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@PrimaryKey(AssignType.BY_MYSELF)
	private String phone;
	private String name;
	private String userId;
	private String sortLetters;
	private String sortSpelling;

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

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getSortSpelling() {
		return sortSpelling;
	}

	public void setSortSpelling(String sortSpelling) {
		this.sortSpelling = sortSpelling;
	}
}
