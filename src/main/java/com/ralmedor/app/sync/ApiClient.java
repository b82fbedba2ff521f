package com.ralmedor.app.sync;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiRequest;

import org.json.JSONObject;

public class ApiClient {

	private static RequestQueue queue;

	/**
	 * The app's one Volley queue.
	 */
	static synchronized RequestQueue getQueue() {
		if (queue == null) {
			queue = Volley.newRequestQueue(LTWApplication.getInstance());
		}
		return queue;
	}

	/**
	 * Posts json to url; with showLoading the cancellable wait dialog shows until the reply.
	 */
	public static Request post(String url, JSONObject json, ApiCallback callback, boolean flag,
			boolean showLoading) {
		ApiRequest apiRequest = new ApiRequest(url, json, callback, flag);
		callback.setShowLoading(showLoading);
		if (showLoading) {
			apiRequest.retry();
		}
		return getQueue().add(apiRequest.getRequest());
	}
}
