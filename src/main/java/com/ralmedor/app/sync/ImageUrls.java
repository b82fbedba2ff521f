/*
 * Turns image names into URLs under the base URL's /images/ path and posts raw image bytes to the
 * upload endpoint on the queue shared through ApiClient. Each upload is tagged with the caller's
 * context, so cancelUploads can cancel all of that context's pending uploads at once.
 */
package com.ralmedor.app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralmedor.app.net.ApiUrl;

import java.util.ArrayList;
import java.util.List;

public class ImageUrls {

	/**
	 * Splits image names joined by "," into full URLs, leaving out empty names.
	 */
	public static String[] buildImageUrls(String names) {
		List<String> urls = new ArrayList<String>();
		if (!TextUtils.isEmpty(names)) {
			// Example: "a.jpg, ,b.jpg" splits into "a.jpg", " " and "b.jpg"; the blank part is
			// dropped, giving two URLs.
			for (String name : names.split(",")) {
				if (!TextUtils.isEmpty(name.trim())) {
					urls.add(buildImageUrl(name.trim()));
				}
			}
		}
		return urls.toArray(new String[urls.size()]);
	}

	public static String buildImageUrl(String name) {
		return ApiUrl.baseUrl + "/images/" + name;
	}

	/**
	 * Uploads an image's bytes under name on the app's queue, tagged with the context.
	 */
	public static Request uploadImage(Context context, String name, final byte[] data,
			final DownloadCallback callback) {
		Request<byte[]> request = new Request<byte[]>(Request.Method.POST,
				ApiUrl.buildUrl("/upload_image?name=" + name), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onFailure();
					}
				}) {
			@Override
			public byte[] getBody() {
				// The bytes are sent unchanged as the body, typed as an octet stream.
				return data;
			}

			@Override
			public String getBodyContentType() {
				return "application/octet-stream";
			}

			@Override
			protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
				// The reply is kept as raw bytes; only its arrival matters, since deliverResponse
				// ignores it.
				return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
			}

			@Override
			protected void deliverResponse(byte[] response) {
				callback.onSuccess();
			}
		};
		// This tag is what cancelAll matches in cancelUploads.
		request.setTag(context);
		return ApiClient.getQueue().add(request);
	}

	public static void cancelUploads(Context context) {
		ApiClient.getQueue().cancelAll(context);
	}
}
