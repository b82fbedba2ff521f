/*
 * Applies one page of the product response to ProductListFragment. A refresh replaces products and
 * a load-more appends to them. Each row becomes a SessionInfo tied to the fragment's owner.
 * pageSize is compared with the number of rows received to decide which list call ends the
 * request. Errors and parse failures show a failure text after a refresh and a toast after a
 * load-more.
 */
package com.ralmedor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.sync.ImageUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductResponseHandler extends ApiCallback {

	final ProductListFragment fragment;
	private final boolean refresh;
	private final int pageSize;

	ProductResponseHandler(final ProductListFragment fragment, final Context context, final boolean refresh,
			int pageSize) {
		super(context);
		this.fragment = fragment;
		this.refresh = refresh;
		this.pageSize = pageSize;
	}

	@Override
	public void onError(ApiError apiError) {
		super.onError(apiError);
		if (refresh) {
			// Uses the string resource only when isAdded() is true, and the literal fallback otherwise.
			fragment.listView.setRefreshFail(fragment.isAdded() ? fragment.getString(R.string.refresh_fail) : "加载失败");
			fragment.updateEmptyView();
		} else {
			fragment.listView.k();
			Toast.makeText(fragment.getActivity(), R.string.refresh_fail, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		if (refresh) {
			fragment.products.clear();
		}
		JSONArray ja;
		try {
			ja = result.getJSONArray("products");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				SessionInfo u = new SessionInfo();
				// Every row shares the one owner object. Its user id is overwritten by each row,
				// so it ends as the last row's userId.
				if (fragment.owner == null) {
					fragment.owner = new UserProfile();
				}
				fragment.owner.setUserId(jo.getString("userId"));
				u.setTitle(jo.getString("title"));
				u.setProductId(jo.getString("productId"));
				String price = jo.getString("price");
				// A price of "-1" is stored as an empty string.
				if ("-1".equals(price)) {
					price = "";
				}
				u.setPrice(price);
				u.setLevel(jo.optInt("productLevel"));
				u.setOwner(fragment.owner);

				String creatTime = jo.optString("creatTime");
				String unShelveTime = jo.optString("unShelveTime");
				// A time is set only when its field is non-empty and all digits. A missing value
				// or any other value leaves that time unset.
				if (!TextUtils.isEmpty(creatTime) && TextUtils.isDigitsOnly(creatTime)) {
					u.setCreatedTime(Long.valueOf(creatTime));
				}
				if (!TextUtils.isEmpty(unShelveTime) && TextUtils.isDigitsOnly(unShelveTime)) {
					u.setUpdatedTime(Long.valueOf(unShelveTime));
				}

				u.setImageUrls(ImageUrls.buildImageUrls(jo.getString("imgs")));

				fragment.products.add(u);
			}
			fragment.adapter.notifyDataSetChanged();
			fragment.updateEmptyView();

			// 已成功请求数据，显示刷新结果
			if (refresh) {
				fragment.listView
						.setRefreshSuccess(fragment.isAdded() ? fragment.getString(R.string.refresh_success) : "加载成功");
				// A page shorter than requested, for example 13 rows for a pageSize of 20, calls
				// l(). A full page calls j() after a refresh or k() after a load-more.
				if (ja.length() < pageSize) {
					fragment.listView.l();
				} else {
					fragment.listView.j();
				}
			} else {
				if (ja.length() < pageSize) {
					fragment.listView.l();
				} else {
					fragment.listView.k();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// The rows parsed so far replace or extend the list, so the adapter hears of them too.
			fragment.adapter.notifyDataSetChanged();
			if (refresh) {
				fragment.listView.setRefreshFail(fragment.isAdded() ? fragment.getString(R.string.refresh_fail) : "加载失败");
				fragment.updateEmptyView();
			} else {
				fragment.listView.k();
				Toast.makeText(fragment.getActivity(), R.string.refresh_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
