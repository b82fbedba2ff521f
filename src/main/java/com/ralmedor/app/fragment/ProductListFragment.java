/*
 * Shows a paged product list for one owner and one dock type, with pull refresh and load-more.
 * initViews wires ProductRefreshListener, which asks for offset 0, and ProductLoadMoreListener,
 * which asks from the current row count. Both go through loadProducts, whose
 * ProductResponseHandler fills products. dockType picks the status sent to the server and the
 * adapter's flag, and it chooses which AppSettings reload flag onResume checks and clears.
 * dockType and owner come from the constructor and are saved and restored when the fragment is
 * recreated.
 */
package com.ralmedor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.activity.ProductDetailActivity;
import com.ralmedor.app.adapter.OnPositionClickListener;
import com.ralmedor.app.adapter.OrderListAdapter;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.settings.AppSettings;
import com.ralmedor.app.sync.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.ZrcListView;

public class ProductListFragment extends BaseFragment implements OnPositionClickListener {

	ZrcListView listView;
	private TextView emptyView;

	OrderListAdapter adapter;
	/**
	 * Row list shared with the adapter, with ProductResponseHandler, and with the load-more
	 * listener, which uses its size as the offset.
	 */
	List products = new ArrayList<SessionInfo>();
	private com.android.volley.Request request;
	private View rootView;
	/**
	 * Defaults to true, so a fragment that is never given a visibility hint loads as soon as its
	 * views exist.
	 */
	private boolean userVisible = true;
	private boolean loaded;
	private int dockType;
	UserProfile owner;

	/**
	 * Used when the framework recreates the fragment. dockType and owner then come back through
	 * restoreState.
	 */
	public ProductListFragment() {

	}

	public ProductListFragment(int dockType, UserProfile owner) {
		this.dockType = dockType;
		this.owner = owner;
	}

	/**
	 * Clears this dock's reload flag at creation, so a flag set before the view existed does not
	 * trigger a reload in onResume().
	 */
	private void resetDockFlags() {
		if (2 == dockType) {
			AppSettings.getInstance().reloadOffShelf = false;
		} else if (1 == dockType) {
			AppSettings.getInstance().reloadOnShelf = false;
		}
	}

	/**
	 * Shows the empty view only when products has no rows. It hides the view as INVISIBLE, so the
	 * view keeps its space.
	 */
	final void updateEmptyView() {
		emptyView.setVisibility(products.size() == 0 ? View.VISIBLE : View.INVISIBLE);
	}

	private void resetAndReload() {
		// Does nothing before initViews has run.
		if (products == null || listView == null || adapter == null) {
			return;
		}
		products.clear();
		// products is cleared and the adapter set again before m() is called, which is the same
		// call initViews makes for the first load.
		listView.setAdapter(adapter);
		listView.m();
	}

	/**
	 * offset and numbers select the page. A refresh asks for offset 0 and 20 rows; load-more asks
	 * from the current row count and 20 rows, so with 40 rows the next request has offset 40. Dock
	 * type 1 sends status 0, type 2 sends status 1, and any other type sends no status. owner must
	 * be set, or reading its user id throws.
	 */
	void loadProducts(int offset, int numbers, boolean refresh) {
		String url = ApiUrl.buildUrl("/get_user_products");
		JSONObject content = new JSONObject();
		try {
			content.put("sessionToken", LTWApplication.getUserId());
			content.put("userId", owner.getUserId());
			content.put("friendLevel", owner.getFriendLevel());
			content.put("numbers", numbers);
			content.put("offset", offset);
			if (1 == dockType) {
				content.put("status", 0);
			} else if (2 == dockType) {
				content.put("status", 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request is kept so onDestroy() can cancel it while it is not cancelled.
		request = ApiClient.post(url, content,
				new ProductResponseHandler(this, getActivity(), refresh, numbers), false, false);
	}

	private void initViews(View rootView) {
		listView = (ZrcListView) rootView.findViewById(R.id.product_listview);
		emptyView = (TextView) rootView.findViewById(R.id.empty_view);
		int color = getResources().getColor(R.color.base_color_text_black);
		// 设置下拉刷新的样式
		zrc.widget.e header = new zrc.widget.e(getActivity());
		header.a(color);
		header.b(color);
		listView.setHeadable(header);

		// 设置加载更多的样式
		zrc.widget.d footer = new zrc.widget.d(getActivity());
		footer.a(color);
		listView.setFootable(footer);

		// 设置列表项出现动画
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		// 下拉刷新事件回调
		listView.setOnRefreshStartListener(new ProductRefreshListener(this));

		// 加载更多事件回调
		listView.setOnLoadMoreStartListener(new ProductLoadMoreListener(this));

		// The adapter's flag is true for dock types 1 and 3 and false for any other type.
		adapter = new OrderListAdapter(getActivity(), products,
				dockType == 3
						|| dockType == 1, this);
		listView.setAdapter(adapter);

		// Loads right away only if already visible. Otherwise setUserVisibleHint starts it when the
		// fragment becomes visible, and loaded keeps it to once.
		if (userVisible && !loaded) {
			// 自动刷新
			listView.m();
			loaded = true;
		}
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			dockType = savedInstanceState.getInt("dockType");
			owner = (UserProfile) savedInstanceState.getSerializable("owner");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the layout parameters on the layout's root are ignored.
		rootView = inflater.inflate(R.layout.fragment_product_list, null);
		restoreState(savedInstanceState);
		// restoreState runs first, so resetDockFlags and initViews see the restored dockType.
		resetDockFlags();
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onItemClick(int position) {
		// position indexes products directly, so it must be a row index within that list.
		ProductDetailActivity.start(getActivity(), (SessionInfo) products.get(position), false, dockType);
	}

	/**
	 * Before onCreateView listView is null, so only userVisible is recorded here.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		if (isVisibleToUser && !loaded && listView != null) {
			listView.m();
			loaded = true;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("dockType", dockType);
		outState.putSerializable("owner", owner);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads only when this dock's shared flag is set (reloadOffShelf for 2, reloadOnShelf for 1)
		// and a first load has already happened.
		if (((AppSettings.getInstance().reloadOffShelf && 2 == dockType)
				|| (AppSettings.getInstance().reloadOnShelf && 1 == dockType))
				&& loaded) {
			resetAndReload();
		}

		// 重置当前类型的刷新标记
		if (2 == dockType) {
			// The flag is cleared even when no reload ran, so a flag set before the first load
			// does not cause a later reload.
			AppSettings.getInstance().reloadOffShelf = false;
		} else if (1 == dockType) {
			AppSettings.getInstance().reloadOnShelf = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request != null && !request.isCanceled())
			request.cancel();
	}
}
