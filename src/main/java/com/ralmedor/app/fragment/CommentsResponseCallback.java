/*
 * Turns a new-comments response into RecordInfo objects and reports the total on the fragment's
 * notice view. Each entry in the "message" array is copied field by field into a RecordInfo and
 * appended to the application-wide item list from LTWApplication. The count shown is that list's
 * size after appending, which may include more than this response's records. A malformed or
 * missing "message" array ends parsing and leaves the notice view as it was.
 */
package com.ralmedor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.model.RecordInfo;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentsResponseCallback extends ApiCallback
{
    final ProductListFragment2 fragment;

    CommentsResponseCallback(ProductListFragment2 productlistfragment, Context context)
    {
        super(context);
        fragment = productlistfragment;
    }

    @Override
    public void onError(ApiError apierror)
    {
        super.onError(apierror);
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        super.onSuccess(jsonobject);
        try{
        // getJSONArray throws JSONException if "message" is absent or not an array, which skips
        // straight to the catch and leaves the notice unchanged.
        JSONArray jsonarray = jsonobject.getJSONArray("message");
        for(int i = 0; i < jsonarray.length(); i++)
        {
            RecordInfo record = new RecordInfo();
            // Reuses the parameter variable for each array element, so the outer response object
            // is no longer reachable after the first pass.
            jsonobject = jsonarray.getJSONObject(i);
            record.setType(jsonobject.optInt("type"));
            record.setProductId(jsonobject.optInt("productId"));
            record.setProductName(jsonobject.optString("productName"));
            record.setProductOwner(jsonobject.optInt("productOwner"));
            record.setUserName(jsonobject.optString("user"));
            record.setUserId(jsonobject.optInt("userId"));
            record.setContent(jsonobject.optString("content"));
            String timeString = jsonobject.optString("time");
            // An empty or absent "time" becomes timestamp 0 rather than being parsed.
            long timestamp = TextUtils.isEmpty(timeString) ? 0L : Long.valueOf(timeString).longValue();
            record.setTimestamp(timestamp);
            LTWApplication.getInstance().getItems().add(record);
        }
        
        int j = LTWApplication.getInstance().getItems().size();
        // Shows the notice for any positive count, e.g. 3 queued items gives a visible notice with
        // 3 between the two fixed text pieces; zero hides it.
        if(j > 0)
        {
            fragment.commentNoticeView.setVisibility(View.VISIBLE);
            fragment.commentNoticeView.setText((new StringBuilder("\u4F60\u6536\u5230")).append(j).append("\u6761\u65B0\u6D88\u606F").toString());
            return;
        }
        else
        {
            fragment.commentNoticeView.setVisibility(View.GONE);
        }
        } catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
