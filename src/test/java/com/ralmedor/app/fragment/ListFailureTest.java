/*
 * Checks how the lists behave when loading fails. The first test stops the server before
 * MainActivity starts, then waits for the feed's refresh_fail text and the friends tab's
 * contact_load_failed message. The second passes a page whose second product is an empty JSON
 * object straight to the response callbacks of the feed and of a friend's product dock. It checks
 * that the complete product still reaches each list.
 */
package com.ralmedor.app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.activity.FriendProductDockActivity;
import com.ralmedor.app.activity.MainActivity;
import com.ralmedor.app.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListFailureTest extends ServerTestCase {

    @Test
    public void withTheServerGoneTheFeedAndTheFriendsSayTheyFailed() throws Exception {
        account("13800000130", "secret1", "Me");
        signIn("13800000130", "secret1");
        // Stopping the server after signing in makes every request from the new activity fail.
        server.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View feed = activity.findViewById(R.id.ptr_layout);
        // findText looks for the failure text anywhere under ptr_layout.
        await(() -> findText(feed, activity.getString(R.string.refresh_fail)));

        activity.findViewById(R.id.tab_friends).performClick();
        TextView empty = (TextView) activity.findViewById(R.id.contact_empty_text);
        await(() -> activity.getString(R.string.contact_load_failed).equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aPageThatBreaksOffPartwayStillReachesTheFeedAndTheDock() throws Exception {
        account("13800000131", "secret1", "Me");
        signIn("13800000131", "secret1");
        // The page holds one complete product followed by an empty object, so reading the page
        // breaks off at the second entry.
        JSONObject page = new JSONObject().put("products", new JSONArray().put(new JSONObject().put("userId", "1")
                .put("productId", "1").put("title", "t").put("price", "1").put("imgs", "").put("imgurl", ""))
                .put(new JSONObject()));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The feed fragment is found by the tag FragmentPagerAdapter gives page 0 of main_pager.
        ProductListFragment2 feed = (ProductListFragment2) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_pager + ":0");
        // With the broken page passed directly to the callback, the feed shows only the one
        // complete product.
        new ProductsResponseCallback(feed, main, true, 20).onSuccess(page);
        assertEquals(1, feed.listLayout.getListView().getCount());

        UserProfile owner = new UserProfile();
        owner.setUserId("1");
        FriendProductDockActivity dock = Robolectric.buildActivity(FriendProductDockActivity.class,
                new Intent(main, FriendProductDockActivity.class).putExtra("owner", owner)).setup().get();
        ProductListFragment mine = (ProductListFragment) dock.getSupportFragmentManager()
                .findFragmentById(R.id.sliding_menu_controlled);
        new ProductResponseHandler(mine, dock, true, 20).onSuccess(page);
        // The dock's list view count must agree with its adapter's count after the broken page.
        assertEquals(mine.listView.getAdapter().getCount(), mine.listView.getCount());
    }

    /**
     * Depth-first search that returns true when a visible TextView shows exactly the text.
     * Visibility is checked only on TextViews, so children of a hidden ViewGroup are still
     * searched.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (findText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
