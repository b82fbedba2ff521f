package com.ralmedor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmedor.app.LTWApplication;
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

    ProductsResponseCallback(ProductListFragment2 productlistfragment, Context context, boolean flag, int i)
    {
        super(context);
        fragment = productlistfragment;
        isRefresh = flag;
        pageSize = i;
    }

    @Override
    public void onError(ApiError apierror)
    {
        super.onError(apierror);
        if(isRefresh)
            fragment.listLayout.showLoading();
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
        if(isRefresh)
            fragment.products.clear();
        try{
        JSONArray jsonarray = jsonobject.getJSONArray("products");
        for(int i = 0; i < jsonarray.length(); i++)
        {
            SessionInfo sessioninfo = new SessionInfo();
            jsonobject = jsonarray.getJSONObject(i);
            UserProfile userprofile_1 = new UserProfile();
            userprofile_1.setUserId( jsonobject.getString("userId"));
            String s1 = jsonobject.optString("shareFriendPhone");
            String s2 = jsonobject.optString("userName");
            userprofile_1.setShareFriendPhone(s1);
            userprofile_1.setShareFriendName(jsonobject.optString("shareFriendUserName"));
            String s3 = LTWApplication.getInstance().getUserInfo().getPhone();
            if(!TextUtils.isEmpty(s1) && !s1.equals(s3) && userprofile_1.equals(s3));
            userprofile_1.setFriendLevel(jsonobject.optInt("friendLevel"));
            String s4 = jsonobject.optString("phone");
            if(TextUtils.isEmpty(s4))
                s4 = "****";
            userprofile_1.setPhone(s4);
            userprofile_1.setName(ContactLoader.resolveName(fragment.getActivity(), s4, s2));
            sessioninfo.setOwner(userprofile_1);

            sessioninfo.setImageUrls(ImageUrls.buildImageUrls(jsonobject.getString("imgurl")));
            sessioninfo.setTitle(jsonobject.getString("title"));
            sessioninfo.setProductId(jsonobject.getString("productId"));
            String s5 = jsonobject.getString("price");
            if("-1".equals(s5))
                s5 = "";
            sessioninfo.setPrice(s5);
            fragment.products.add(sessioninfo);
        }

        fragment.productAdapter.notifyDataSetChanged();
        fragment.updateEmptyView();
        if(isRefresh)
        {
            fragment.listLayout.showContent();
            if(jsonarray.length() < pageSize)
                fragment.listLayout.disableLoadMore();
            else
                fragment.listLayout.enableLoadMore();
        } else
        if(jsonarray.length() < pageSize)
            fragment.listLayout.disableLoadMore();
        else
            fragment.listLayout.resetLoadingMore();
        return;
        } catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            fragment.productAdapter.notifyDataSetChanged();
        }
        if(isRefresh)
            fragment.listLayout.showLoading();
        else
        {
            fragment.listLayout.hideFooter();
            Toast.makeText(fragment.getActivity(), R.string.load_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
