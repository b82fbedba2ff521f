/*
 * Opens CommentMeaageListActivity when the comment notice on ProductListFragment2 is clicked.
 */
package com.ralmedor.app.fragment;

import android.view.View;

import com.ralmedor.app.activity.CommentMeaageListActivity;
import com.ralmedor.app.util.IntentHelper;

class OpenCommentsListener implements android.view.View.OnClickListener
{

    final ProductListFragment2 fragment;

    OpenCommentsListener(ProductListFragment2 productlistfragment)
    {
        fragment = productlistfragment;
    }

    @Override
    public void onClick(View view)
    {
        // Uses the fragment's host activity as the launch context.
        IntentHelper.startActivity(fragment.getActivity(), CommentMeaageListActivity.class);
    }
}
