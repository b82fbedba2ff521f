/*
 * Shows a pull-to-refresh, multi-column product list with a tappable comment notice above it. A
 * refresh requests the first 20 products from "/get_product" at offset 0, and load-more requests
 * the next 20 starting at the current list size. ProductsResponseCallback fills the shared
 * products list, notifies the adapter and updates the empty view. Comments are fetched from
 * "/get_new_comments" on every resume and whenever the fragment becomes visible after its view
 * exists. CommentsResponseCallback then sets the notice.
 */
package com.ralmedor.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.activity.ProductDetailActivity;
import com.ralmedor.app.adapter.ProductListAdapter;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ApiClient;
import com.ralmedor.app.view.LoadMoreListener;
import com.ralmedor.app.view.OnLoadMoreListener;
import com.ralmedor.app.view.PullToRefreshMultiColumnListLayout;
import com.ralmedor.app.view.PullableMultiColumnListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment2 extends Fragment
    implements com.b.a.a.a.p, LoadMoreListener, OnLoadMoreListener
{

    /**
     * Package-private so CommentsResponseCallback and OpenCommentsListener-related code can reach
     * it; it is null until onCreateView runs initViews.
     */
    TextView commentNoticeView;
    private com.android.volley.Request commentRequest;
    private View emptyView;
    PullToRefreshMultiColumnListLayout listLayout;
    /**
     * The list the adapter is built from; ProductsResponseCallback clears and appends to it in
     * place, then calls notifyDataSetChanged.
     */
    ArrayList products;
    ProductListAdapter productAdapter;
    private com.android.volley.Request productRequest;

    public ProductListFragment2()
    {
        products = new ArrayList();
    }

    private void initViews(View view)
    {
        listLayout = (PullToRefreshMultiColumnListLayout)view.findViewById(R.id.ptr_layout);
        emptyView = view.findViewById(R.id.empty_view);
        listLayout.setOnRefreshListener(this);
        listLayout.setOnLoadMoreListener(this);
        PullableMultiColumnListView pullablemulticolumnlistview = listLayout.getListView();
        pullablemulticolumnlistview.setSelector(R.color.product_list_selector);
        pullablemulticolumnlistview.setOnItemClickListener(this);
        productAdapter = new ProductListAdapter(getActivity(), products);
        pullablemulticolumnlistview.setAdapter(productAdapter);
        // The adapter must be set before a refresh is requested, because ProductsResponseCallback
        // calls productAdapter.notifyDataSetChanged on the result.
        listLayout.autoRefresh();
        commentNoticeView = (TextView)view.findViewById(R.id.comment_notice);
        commentNoticeView.setOnClickListener(new OpenCommentsListener(this));
    }

    private void loadComments()
    {
        // Cancels a still-pending comments request so that at most one is outstanding per
        // fragment.
        if(commentRequest!=null && !commentRequest.isCanceled())
        	commentRequest.cancel();
        	
        String url = ApiUrl.buildUrl("/get_new_comments");
        JSONObject params = new JSONObject();
        try {
			// The user id from LTWApplication is sent as the session token; a put failure only
			// logs, and the request still goes out.
			params.put("sessionToken", LTWApplication.getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
        commentRequest = ApiClient.post(url, params, new CommentsResponseCallback(this, getActivity()), false, false);
    }

    /**
     * Package-private so ProductsResponseCallback can call it after the list changes.
     */
    final void updateEmptyView()
    {
        emptyView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * numbers is passed to the callback as its page size, which it compares with the returned
     * count to decide whether more pages exist.
     */
    private void loadProducts(int offset, int numbers, boolean refresh)
    {
        String url = ApiUrl.buildUrl("/get_product");
        JSONObject params = new JSONObject();
        try {
			params.put("sessionToken", LTWApplication.getUserId());
			params.put("numbers", numbers);
            params.put("offset", offset);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // Only the latest product request is kept, and that is the one cancelled in onDestroy.
        productRequest = ApiClient.post(url, params, new ProductsResponseCallback(this, getActivity(), refresh, numbers), false, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A cancelled Volley request does not deliver its response, so no callback touches this
        // fragment after it is destroyed.
        if(productRequest != null && !productRequest.isCanceled())
            productRequest.cancel();
    }

    @Override
    public void a(com.b.a.a.a.m listView, View view, int position, long id)
    {
        // The adapter item at the clicked position is cast to SessionInfo, and
        // ProductDetailActivity is opened with it and the arguments true and 3.
        SessionInfo sessionInfo = (SessionInfo)listView.getAdapter().getItem(position);
        ProductDetailActivity.start(getActivity(), sessionInfo, true, 3);
    }
    
    @Override
    public void onLoadMore()
    {
        // The offset is the current item count, e.g. with 40 products loaded the request asks for
        // 20 starting at offset 40.
        loadProducts(products.size(), 20, false);
    }

    @Override
    public void onRefresh()
    {
        loadProducts(0, 20, true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so the notice count is refetched each time the fragment returns.
        loadComments();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_home, viewgroup, false);
        initViews(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean flag)
    {
        super.setUserVisibleHint(flag);
        // Before its view exists the fragment is yet to resume, which loads them.
        if(flag && commentNoticeView != null)
            loadComments();
    }

}
