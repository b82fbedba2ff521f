package com.ralmedor.app.login;

public interface LoginListener {

	void onSuccess(String response);

	void onError(int code);
}
