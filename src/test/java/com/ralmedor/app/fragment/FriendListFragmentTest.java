/*
 * Drives the friends tab of MainActivity against the test server. A friend is made by creating an
 * account and uploading its phone as a contact of the signed-in user. The list is then checked for
 * loading, filtering, jumping through the side bar, pull-to-refresh and opening a friend's product
 * dock.
 */
package com.ralmedor.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.activity.FriendProductDockActivity;
import com.ralmedor.app.activity.MainActivity;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.app.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FriendListFragmentTest extends ServerTestCase {

    /**
     * Grows with each friend, and every /upload_contacts call sends all the phones added so far.
     */
    private final JSONArray contacts = new JSONArray();
    /**
     * Token of the signed-in user; it must be set before friend is called.
     */
    private String me;

    private void friend(String phone, String name) throws Exception {
        account(phone, "secret1", name);
        contacts.put(new JSONObject().put("phone", phone));
        call("/upload_contacts", new JSONObject().put("sessionToken", me).put("contacts", contacts));
    }

    /**
     * Sends one touch event of the given action at x 5 and the given y.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    @Test
    public void friendsAreListedSearchedJumpedToRefreshedAndOpened() throws Exception {
        me = account("13800000100", "secret1", "Me");
        for (int i = 0; i < 12; i++) {
            // Phones 13800000210 to 13800000221 get the names "Afriend" to "Lfriend", one per
            // letter from A to L.
            friend("138000002" + (10 + i), String.valueOf((char) ('A' + i)) + "friend");
        }
        friend("13800000230", "张三");
        // With fourteen friends the list holds fourteen rows, and "张三" comes after the twelve
        // Latin names at index 12.
        friend("13800000232", "");
        signIn("13800000100", "secret1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tab_friends).performClick();
        ListView list = (ListView) activity.findViewById(R.id.country_lvcountry);
        await(() -> list.getAdapter().getCount() == 14);
        assertEquals("张三", ((ContactInfo) list.getAdapter().getItem(12)).getName());

        EditText search = (EditText) activity.findViewById(R.id.filter_edit);
        // The filter matches both the Chinese name and its pinyin "zhang"; a query with no match
        // shows no_such_friend, and an empty query brings back the full list.
        search.setText("张");
        assertEquals(1, list.getAdapter().getCount());
        search.setText("zhang");
        assertEquals(1, list.getAdapter().getCount());
        search.setText("nobody");
        assertEquals(activity.getString(R.string.no_such_friend),
                ((TextView) activity.findViewById(R.id.contact_empty_text)).getText().toString());
        search.setText("");

        View sideBar = activity.findViewById(R.id.sidrbar);
        // Touching the bottom of the side bar selects "#", shown in the overlay; after the release
        // the list has scrolled past row 0.
        touch(sideBar, MotionEvent.ACTION_DOWN, sideBar.getHeight() - 1);
        assertEquals("#", ((TextView) activity.findViewById(R.id.overlay)).getText().toString());
        touch(sideBar, MotionEvent.ACTION_UP, sideBar.getHeight() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getFirstVisiblePosition() > 0);

        // This friend exists only on the server until a pull-to-refresh from the top reloads the
        // list to fifteen rows.
        friend("13800000231", "李四");
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = activity.findViewById(R.id.refresh_view);
        // Down at y 10, a move to y 300 and an up at y 400 drag the refresh view down to start a
        // refresh.
        touch(refresh, MotionEvent.ACTION_DOWN, 10);
        touch(refresh, MotionEvent.ACTION_MOVE, 300);
        touch(refresh, MotionEvent.ACTION_UP, 400);
        await(() -> list.getAdapter().getCount() == 15);

        // Clicking the first row's name opens FriendProductDockActivity with that friend,
        // "Afriend", as the owner extra at friend level 1.
        list.getChildAt(0).findViewById(R.id.contact_name_view).performClick();
        Intent dock = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendProductDockActivity.class.getName(), dock.getComponent().getClassName());
        UserProfile owner = (UserProfile) dock.getSerializableExtra("owner");
        assertEquals("Afriend", owner.getName());
        assertEquals(1, owner.getFriendLevel());
    }
}
