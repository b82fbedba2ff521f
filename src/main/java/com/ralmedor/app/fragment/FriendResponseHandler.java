/*
 * Applies the friend list response to FriendListFragment. On success it rebuilds friends from the
 * JSON, stores them in the database, sorts them, enables search and filters by the current search
 * text. On an error or a parse failure it shows a failure state. initialLoad picks one of two
 * failure displays: either the loading text is replaced in place, or refreshLayout.a(1) is called
 * and the empty message is worked out again.
 */
package com.ralmedor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.view.letterlistview.PinyinUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendResponseHandler extends ApiCallback {

	final FriendListFragment fragment;
	private final boolean initialLoad;

	FriendResponseHandler(final FriendListFragment fragment, final Context context, final boolean initialLoad) {
		super(context);
		this.fragment = fragment;
		this.initialLoad = initialLoad;
	}

	@Override
	public void onError(ApiError apiError) {
		super.onError(apiError);
		if (initialLoad) {
			fragment.emptyText.setText(R.string.contact_load_failed);
			fragment.refreshLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.refreshLayout.a(1);
			fragment.updateEmptyState(null, true);
		}
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		fragment.refreshLayout.setVisibility(View.VISIBLE);
		// friends is cleared before parsing, so a parse failure part way through leaves only the
		// rows read before it.
		fragment.friends.clear();
		JSONArray ja;
		try {
			// A missing friends array, or a row without id, phone or username, throws
			// JSONException and takes the failure path below.
			ja = result.getJSONArray("friends");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				ContactInfo u = new ContactInfo();
				u.setUserId(jo.getString("id"));
				String mobile = jo.getString("phone");
				String name = jo.getString("username");
				u.setPhone(mobile);
				// An empty username is displayed as the phone number, and pinyin and section letter
				// come from the name shown, so such rows get the section "#".
				u.setName(TextUtils.isEmpty(name) ? mobile : name);

				String pinyin = PinyinUtils.getInstance().toPinyin(u.getName());
				u.setSortSpelling(pinyin);
				u.setSortLetters(fragment.getSectionLetter(pinyin));

				fragment.friends.add(u);
			}
			LTWApplication.getDatabase().update(fragment.friends, ConflictAlgorithm.Fail);

			// 根据a-z进行排序源数据
			System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
			Collections.sort(fragment.friends, fragment.pinyinComparator);
			// Search is enabled here, before the filtering below, so later typing also filters
			// through afterTextChanged.
			fragment.searchEdit.setEnabled(true);
			fragment.adapter.notifyDataSetChanged();
			fragment.updateEmptyState(null, false);
			if (!initialLoad) {
				fragment.refreshLayout.a(0);
			}

			// 按输入框当前内容重新过滤
			fragment.filterFriends(fragment.searchEdit.getText().toString());

		} catch (JSONException e) {
			e.printStackTrace();
			fragment.adapter.notifyDataSetChanged();
			if (initialLoad) {
				fragment.emptyText.setText(R.string.contact_load_failed);
				fragment.refreshLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.refreshLayout.a(1);
				fragment.updateEmptyState(null, true);
			}
		}
	}
}
