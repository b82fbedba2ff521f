/*
 * Applies a "/get_product" response to ProductListFragment2, either replacing the list (refresh)
 * or appending to it (load more). Each product object becomes a SessionInfo with a UserProfile
 * owner, and the list then updates its adapter, empty view and load-more state. Any JSONException,
 * including a missing required field, ends parsing. Whatever was added so far is kept, and the
 * same failure handling as onError runs.
 */
package com.ralmedor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.R;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.sync.ContactLoader;
import com.ralmedor.app.sync.ImageUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductsResponseCallback extends ApiCallback
{
    final ProductListFragment2 fragment;
    private final boolean isRefresh;
    private final int pageSize;

    ProductsResponseCallback(ProductListFragment2 fragment, Context context, boolean refresh, int pageSize)
    {
        super(context);
        this.fragment = fragment;
        isRefresh = refresh;
        this.pageSize = pageSize;
    }

    @Override
    public void onError(ApiError apierror)
    {
        super.onError(apierror);
        // A failed refresh is reported through the layout; a failed load-more hides the footer and
        // shows a toast instead.
        if(isRefresh)
            fragment.listLayout.refreshFailed();
        else
        {
            fragment.listLayout.hideFooter();
            Toast.makeText(fragment.getActivity(), R.string.load_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        super.onSuccess(jsonobject);
        // Clears before parsing, so a refresh that fails partway leaves only the items parsed
        // before the error.
        if(isRefresh)
            fragment.products.clear();
        try{
        JSONArray jsonarray = jsonobject.getJSONArray("products");
        for(int i = 0; i < jsonarray.length(); i++)
        {
            SessionInfo product = new SessionInfo();
            jsonobject = jsonarray.getJSONObject(i);
            UserProfile owner = new UserProfile();
            // userId, imgurl, title, productId and price use getString, so a missing one throws
            // and aborts the remaining items; the other fields default through opt calls.
            owner.setUserId( jsonobject.getString("userId"));
            String userName = jsonobject.optString("userName");
            owner.setShareFriendPhone(jsonobject.optString("shareFriendPhone"));
            owner.setShareFriendName(jsonobject.optString("shareFriendUserName"));
            owner.setFriendLevel(jsonobject.optInt("friendLevel"));
            String phone = jsonobject.optString("phone");
            // An empty phone is replaced by "****" before it is stored and used for name lookup.
            if(TextUtils.isEmpty(phone))
                phone = "****";
            owner.setPhone(phone);
            // The display name comes from ContactLoader given the phone and the server's userName.
            owner.setName(ContactLoader.resolveName(fragment.getActivity(), phone, userName));
            product.setOwner(owner);

            product.setImageUrls(ImageUrls.buildImageUrls(jsonobject.getString("imgurl")));
            product.setTitle(jsonobject.getString("title"));
            product.setProductId(jsonobject.getString("productId"));
            String price = jsonobject.getString("price");
            // A price of "-1" is stored as an empty string.
            if("-1".equals(price))
                price = "";
            product.setPrice(price);
            fragment.products.add(product);
        }

        fragment.productAdapter.notifyDataSetChanged();
        fragment.updateEmptyView();
        if(isRefresh)
        {
            fragment.listLayout.showContent();
            // A short page means the end: with pageSize 20, 13 items disables load-more, while
            // exactly 20 keeps it enabled (refresh) or resets it (load more).
            if(jsonarray.length() < pageSize)
                fragment.listLayout.disableLoadMore();
            else
                fragment.listLayout.enableLoadMore();
        } else
        if(jsonarray.length() < pageSize)
            fragment.listLayout.disableLoadMore();
        else
            fragment.listLayout.resetLoadingMore();
        // Returns on success so the failure handling below runs only after a JSONException.
        return;
        } catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            // Notifies the adapter so items added before the exception are displayed.
            fragment.productAdapter.notifyDataSetChanged();
        }
        if(isRefresh)
            fragment.listLayout.refreshFailed();
        else
        {
            fragment.listLayout.hideFooter();
            Toast.makeText(fragment.getActivity(), R.string.load_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
