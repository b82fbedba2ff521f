package com.ralmedor.app.model;

import java.io.Serializable;

/**
 * A message on one of my products: type 1 up, 0 down, 2 comment, by the user named userName.
 */
public class RecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private int productId;
	private String productName;
	private int productOwner;
	private String userName;
	private int userId;
	private String content;
	private long timestamp;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductOwner(int productOwner) {
		this.productOwner = productOwner;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
