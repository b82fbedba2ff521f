package com.ralmedor.app.login;

public interface PhoneUploadListener {

	void onUploaded();

	void onError(int code);
}
