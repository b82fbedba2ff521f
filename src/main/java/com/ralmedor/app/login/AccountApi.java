package com.ralmedor.app.login;

import android.content.Context;

import com.android.volley.Request;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.app.model.FileInfo;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ApiClient;
import com.ralmedor.app.sync.ContactLoader;
import com.ralmedor.app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signing in, signing up, resetting the password and uploading the address book.
 */
public class AccountApi {

	public static Request login(Context context, String phone, String password, String deviceId,
			String vcode, LoginListener listener) {
		return postAccount(context, "/login", phone, password, deviceId, "vcode", vcode, listener);
	}

	public static Request register(Context context, String phone, String password, String code,
			String deviceId, LoginListener listener) {
		return postAccount(context, "/register", phone, password, deviceId, "code", code, listener);
	}

	/** Posts an account's phone, password, device and code; AccountCallback keeps the user. */
	private static Request postAccount(Context context, String path, String phone, String password,
			String deviceId, String codeKey, String code, LoginListener listener) {
		JSONObject params = new JSONObject();
		try {
			params.put("phone", phone);
			params.put("password", password);
			params.put("deviceId", deviceId);
			params.put(codeKey, code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ApiClient.post(ApiUrl.buildUrl(path), params,
				new AccountCallback(context, phone, password, listener), false, false);
	}

	public static Request resetPassword(String phone, String password, ApiCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("phone", phone);
			params.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ApiClient.post(ApiUrl.buildUrl("/reset_password"), params, callback, false, false);
	}

	/**
	 * Saves the address book through LiteOrm, posts it, and marks the contacts that have an
	 * account with their user ids.
	 */
	public static Request uploadPhones(Context context, boolean showLoading,
			final PhoneUploadListener listener) {
		final List<ContactInfo> contacts = ContactLoader.getInstance(context).getContacts();
		LTWApplication.getDatabase().save(contacts);
		JSONObject params = new JSONObject();
		JSONArray array = new JSONArray();
		try {
			for (ContactInfo contact : contacts) {
				array.put(new JSONObject().put("phone", contact.getPhone()).put("name", contact.getName()));
			}
			params.put("sessionToken", LTWApplication.getUserId());
			params.put("contacts", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ApiClient.post(ApiUrl.buildUrl("/upload_contacts"), params, new ApiCallback(context) {
			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				Map<String, ContactInfo> byPhone = new HashMap<String, ContactInfo>();
				for (ContactInfo contact : contacts) {
					byPhone.put(contact.getPhone(), contact);
				}
				List<ContactInfo> found = new ArrayList<ContactInfo>();
				JSONArray users = response.optJSONArray("users");
				for (int i = 0; users != null && i < users.length(); i++) {
					JSONObject user = users.optJSONObject(i);
					ContactInfo contact = byPhone.get(user.optString("phone"));
					if (contact != null) {
						contact.setUserId(user.optString("userId"));
						found.add(contact);
					}
				}
				// The rows were saved before the upload; only those with an account change.
				LTWApplication.getDatabase().update(found, ConflictAlgorithm.Fail);
				listener.onUploaded();
			}

			@Override
			public void onError(ApiError error) {
				super.onError(error);
				listener.onError(error.getCode());
			}
		}, false, showLoading);
	}

	/**
	 * Keeps the signed-in user in the application and the phone and password in the preferences.
	 */
	private static class AccountCallback extends ApiCallback {

		private final Context context;
		private final String phone;
		private final String password;
		private final LoginListener listener;

		AccountCallback(Context context, String phone, String password, LoginListener listener) {
			super(context);
			this.context = context;
			this.phone = phone;
			this.password = password;
			this.listener = listener;
		}

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			FileInfo user = new FileInfo();
			user.setSessionToken(response.optString("sessionToken"));
			user.setPhone(response.optString("phone", phone));
			user.setUserName(response.optString("userName"));
			user.setUserId(response.optString("userId"));
			user.setPhoneStrategy(response.optInt("phoneStrategy"));
			LTWApplication.getInstance().setUserInfo(user);
			PreferenceStore.setUsername(context, phone);
			PreferenceStore.setPassword(context, password);
			listener.onSuccess(response.toString());
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			listener.onError(error.getCode());
		}
	}
}
