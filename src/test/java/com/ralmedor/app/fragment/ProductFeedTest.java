/*
 * Drives the product feed and the comment notices of MainActivity against the test server. people
 * builds a chain of three accounts: me has friend as a contact, and friend has friendsFriend. The
 * feed therefore holds friend's products first and the friend of a friend's after them. One test
 * pages, refreshes and opens the feed; the other checks the new-message notice and the message
 * list it opens.
 */
package com.ralmedor.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.activity.CommentMeaageListActivity;
import com.ralmedor.app.activity.MainActivity;
import com.ralmedor.app.activity.ProductDetailActivity;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.view.PullToRefreshMultiColumnListLayout;
import com.ralmedor.app.view.PullableMultiColumnListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductFeedTest extends ServerTestCase {

    /**
     * Session tokens of the three accounts, set by people.
     */
    private String me, friend, friendsFriend;

    /**
     * Uploads a single phone as the contacts of the token's owner, making that account a friend.
     */
    private void friends(String token, String phone) throws Exception {
        call("/upload_contacts", new JSONObject().put("sessionToken", token)
                .put("contacts", new JSONArray().put(new JSONObject().put("phone", phone))));
    }

    /**
     * Publishes with price "-1" and no images, and returns the new product id.
     */
    private String publish(String token, String title) throws Exception {
        return call("/publish_product", new JSONObject().put("sessionToken", token).put("title", title)
                .put("price", "-1").put("imgs", "")).getString("productId");
    }

    private void people() throws Exception {
        me = account("13800000090", "secret1", "Me");
        friend = account("13800000091", "secret1", "Friend");
        friendsFriend = account("13800000092", "secret1", "Far");
        friends(me, "13800000091");
        friends(friend, "13800000092");
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<SessionInfo> feed(MainActivity activity) {
        PullableMultiColumnListView grid = ((PullToRefreshMultiColumnListLayout) activity.findViewById(R.id.ptr_layout))
                .getListView();
        java.util.List<SessionInfo> items = new java.util.ArrayList<SessionInfo>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            items.add((SessionInfo) grid.getAdapter().getItem(i));
        }
        return items;
    }

    @Test
    public void friendsAndFriendsOfFriendsProductsPageRefreshAndOpen() throws Exception {
        people();
        publish(friendsFriend, "far");
        // Twenty products from friend fill one page, so the friend of a friend's older product
        // arrives only on the next page.
        for (int i = 0; i < 20; i++) {
            publish(friend, "p" + i);
        }
        signIn("13800000090", "secret1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first page holds 20 products, newest first, so "p19" leads, with the friend's real
        // phone.
        await(() -> feed(activity).size() == 20);
        assertEquals("p19", feed(activity).get(0).getTitle());
        assertEquals("13800000091", feed(activity).get(0).getOwner().getPhone());

        PullToRefreshMultiColumnListLayout layout = (PullToRefreshMultiColumnListLayout) activity.findViewById(R.id.ptr_layout);
        // Selecting the last row, 19, loads the next page, which adds the single
        // friend-of-a-friend product.
        layout.getListView().setSelection(19);
        await(() -> feed(activity).size() == 21);
        SessionInfo far = feed(activity).get(20);
        // For a friend of a friend the phone is masked as "****", while the name and the shared
        // friend's name "Friend" are shown.
        assertEquals("****", far.getOwner().getPhone());
        assertEquals("Far", far.getOwner().getName());
        assertEquals("Friend", far.getOwner().getShareFriendName());

        // A product published after the first load appears only after a pull-down from the top.
        publish(friend, "newest");
        layout.getListView().setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The drag runs from y 10 to y 400 on the refresh layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 400, 0));
        // The refresh brings the list back to one page of 20, now led by "newest".
        await(() -> feed(activity).size() == 20 && "newest".equals(feed(activity).get(0).getTitle()));

        layout.getListView().performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a product from the feed passes dockType 3 to ProductDetailActivity.
        assertEquals(3, detail.getIntExtra("dockType", 0));
    }

    @Test
    public void newCommentsShowANoticeAndTheMessagesListDropsTheOneOpened() throws Exception {
        people();
        String mine = publish(me, "我的书");
        // The friend likes the product with type 1 and then comments "想要" on it, giving me two new
        // messages.
        call("/upload_updown", new JSONObject().put("sessionToken", friend).put("productId", mine).put("type", 1));
        call("/upload_comment", new JSONObject().put("sessionToken", friend).put("productId", mine)
                .put("to", "").put("content", "想要"));
        signIn("13800000090", "secret1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView notice = (TextView) activity.findViewById(R.id.comment_notice);
        await(() -> notice.getVisibility() == View.VISIBLE);
        // The notice counts both the like and the comment.
        assertEquals("你收到2条新消息", notice.getText().toString());
        notice.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentMeaageListActivity.class.getName(), open.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<CommentMeaageListActivity> controller =
                Robolectric.buildActivity(CommentMeaageListActivity.class, open).setup();
        CommentMeaageListActivity messages = controller.get();
        ListView list = (ListView) messages.findViewById(R.id.message_list);
        // Idling lets the list load: row 0 is the like, shown as "给了你一个赞", and row 1 is the
        // comment, with the product title as its location.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("给了你一个赞", ((TextView) list.getChildAt(0).findViewById(R.id.item_content)).getText().toString());
        assertEquals("想要", ((TextView) list.getChildAt(1).findViewById(R.id.item_content)).getText().toString());
        assertEquals("我的书", ((TextView) list.getChildAt(1).findViewById(R.id.item_location)).getText().toString());
        // Opening row 1 starts the detail of the commented product.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(mine, ((SessionInfo) detail.getSerializableExtra("productInfo")).getProductId());
        // Pausing and resuming the list drops the opened message, leaving one item in the
        // application and one row in the adapter.
        controller.pause().resume();
        assertEquals(1, LTWApplication.getInstance().getItems().size());
        assertTrue(list.getAdapter().getCount() == 1);
    }
}
