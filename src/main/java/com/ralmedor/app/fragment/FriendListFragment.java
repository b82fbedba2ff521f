/*
 * Shows the user's friends as a list split into letter sections, with search, a side letter bar
 * and pull refresh. initViews wires the views and the FriendLetterListener and
 * FriendRefreshListener helpers, then starts the first load once the fragment both has views and
 * is visible. loadFriends posts the request, and FriendResponseHandler fills friends, enables
 * search and filters again. The friends list, the adapter and the views are package-visible
 * because those helpers read and change them directly. Search stays disabled until a load
 * succeeds, and afterTextChanged filters only while search is enabled.
 */
package com.ralmedor.app.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.activity.FriendProductDockActivity;
import com.ralmedor.app.adapter.ContactListAdapter;
import com.ralmedor.app.adapter.OnContactClickListener;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ApiClient;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.app.view.ClearEditText;
import com.ralmedor.app.view.PullableListView;
import com.ralmedor.app.view.letterlistview.PinyinComparator;
import com.ralmedor.app.view.letterlistview.PinyinUtils;
import com.ralmedor.app.view.letterlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendListFragment extends BaseFragment implements TextWatcher, View.OnTouchListener,
		OnContactClickListener {

	PinyinComparator pinyinComparator;
	private com.android.volley.Request request;
	private SideBar sideBar;
	private TextView letterOverlay;
	/**
	 * Source list shared with the adapter and FriendResponseHandler. It holds every friend, while
	 * the adapter may be given a filtered list instead.
	 */
	List friends = new ArrayList<ContactInfo>();
	ContactListAdapter adapter;
	PullableListView listView;
	PullToRefreshLayout refreshLayout;
	ClearEditText searchEdit;
	TextView emptyText;

	/**
	 * Defaults to true, so a fragment that setUserVisibleHint never marks as hidden loads as soon
	 * as its views exist.
	 */
	private boolean userVisible = true;
	/**
	 * Set when the first load starts, so initViews and setUserVisibleHint together start it at
	 * most once per fragment instance.
	 */
	private boolean loaded;

	private void showLoadingState() {
		refreshLayout.setVisibility(View.INVISIBLE);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(R.string.loading_contact);
		// Search is disabled until FriendResponseHandler succeeds, so typing cannot filter a list
		// that is still being replaced.
		searchEdit.setEnabled(false);
		loadFriends(true);
	}

	/**
	 * Returns the upper-cased first character when it is A to Z, "#" for any other first
	 * character, and "" for null or empty input. For example "zhang" gives "Z" and "3a" gives "#".
	 */
	String getSectionLetter(String str) {
		String sortLetters;
		if (TextUtils.isEmpty(str)) {
			sortLetters = "";
		} else {
			sortLetters = str.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (!sortLetters.matches("[A-Z]")) {
				sortLetters = "#";
			}
		}
		return sortLetters;
	}

	private void initViews(View rootView) {
		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
		letterOverlay = (TextView) rootView.findViewById(R.id.overlay);
		emptyText = (TextView) rootView.findViewById(R.id.contact_empty_text);
		listView = (PullableListView) rootView.findViewById(R.id.country_lvcountry);
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
		searchEdit = (ClearEditText) rootView.findViewById(R.id.filter_edit);

		listView.setOnTouchListener(this);
		searchEdit.addTextChangedListener(this);
		sideBar.setTextView(letterOverlay);

		// 设置字母导航触摸监听
		sideBar.setOnTouchingLetterChangedListener(new FriendLetterListener(this));

		adapter = new ContactListAdapter(getActivity(), friends, this);
		listView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new FriendRefreshListener(this));

		// The list stays hidden behind the loading text until a response arrives.
		// FriendResponseHandler makes it visible again on success and on failure.
		refreshLayout.setVisibility(View.INVISIBLE);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(R.string.loading_contact);

		// If setUserVisibleHint has already said the fragment is hidden, the load waits until the
		// fragment becomes visible.
		if (userVisible && !loaded) {
			showLoadingState();
			loaded = true;
		}
	}

	/**
	 * A null searchText means the current search box text is used. A message shows only when the
	 * adapter is empty. With no search text it is the load-failed or no-friends message, chosen by
	 * loadFailed. With search text it is the no-such-friend message.
	 */
	void updateEmptyState(String searchText, boolean loadFailed) {
		if (searchText == null) {
			searchText = searchEdit.getText().toString();
		}
		if (adapter.isEmpty()) {
			emptyText.setText(TextUtils.isEmpty(searchText) ? (loadFailed ? R.string.contact_load_failed
					: R.string.contact_no_friends) : R.string.no_such_friend);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
		}
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	void filterFriends(String filterStr) {
		List<ContactInfo> filterDateList = new ArrayList<ContactInfo>();

		// An empty filter gives the adapter the friends list itself. Otherwise a new list is built
		// from contacts whose name contains the filter or whose pinyin starts with it, and both
		// checks are case-sensitive.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = friends;
		} else {
			filterDateList.clear();
			for (ContactInfo sortModel : (List<ContactInfo>) friends) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| PinyinUtils.getInstance().toPinyin(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		// Sorting happens after filtering, so with an empty filter the friends list itself is
		// sorted in place.
		Collections.sort(filterDateList, pinyinComparator);
		adapter.setContacts(filterDateList);
		// Passing false means an empty result with no search text reads as no friends, not as a
		// load failure.
		updateEmptyState(filterStr, false);
	}

	/**
	 * initialLoad goes to FriendResponseHandler. On the initial path it changes the loading text;
	 * on the refresh path it calls refreshLayout.a.
	 */
	void loadFriends(boolean initialLoad) {
		// An earlier request that is not cancelled is cancelled before it is replaced.
		if (request != null && !request.isCanceled()) {
			request.cancel();
		}
		String url = ApiUrl.buildUrl("/get_friend");
		JSONObject content = new JSONObject();
		try {
			content.put("sessionToken", LTWApplication.getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FriendResponseHandler ch = new FriendResponseHandler(this, getActivity(), initialLoad);
		// The request is kept so the next load and onDestroy can cancel it.
		request = ApiClient.post(url, content, ch, false, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_friend_list, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onContactClick(ContactInfo contact) {
		if (contact != null) {
			// ProductListFragment.loadProducts sends the contact's user id and friend level 1.
			UserProfile profile = new UserProfile();
			profile.setPhone(contact.getPhone());
			profile.setName(contact.getName());
			profile.setUserId(contact.getUserId());
			profile.setFriendLevel(1);
			FriendProductDockActivity.start(getActivity(), profile);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text changes made while search is disabled, such as before the first successful load,
		// are ignored. FriendResponseHandler filters by the current text once it enables search.
		if (searchEdit.isEnabled()) {
			filterFriends(s.toString());
		}
	}

	/**
	 * Hides the keyboard when the list is touched. It returns false so the list still handles the
	 * touch for scrolling and clicks.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == listView.getId()) {
			MiscUtils.hideKeyboard(getActivity());
		}
		return false;
	}

	/**
	 * The hint can arrive before onCreateView. listView is then null, so only userVisible is
	 * recorded and initViews starts the load later.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		if (isVisibleToUser && !loaded && listView != null) {
			showLoadingState();
			loaded = true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request != null && !request.isCanceled())
			request.cancel();
	}
}
