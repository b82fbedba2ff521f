package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * A comment: province is the comment id, city the author's phone, district the phone replied to (null for a top-level comment), street the author's name, postcode the name replied to, detail the text.
 */
public class RegionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String province;
	private String city;
	private String district;
	private String street;
	private String postcode;
	private String detail;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
