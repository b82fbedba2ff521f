/*
 * Publishes products through the server and checks two screens. FriendProductDockActivity shows a
 * friend's products in pages, loads more when scrolled near the end, and opens a product with
 * dockType 3. MyProductDockActivity splits my products into on-shelf and off-shelf tabs in a
 * ViewPager.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductDocksTest extends ServerTestCase {

    /**
     * An empty imgs string publishes the product with no images. The new product's id is returned.
     */
    private String publish(String token, String title) throws Exception {
        return call("/publish_product", new JSONObject().put("sessionToken", token).put("title", title)
                .put("price", "5").put("imgs", "")).getString("productId");
    }

    /** The products shown, header and footer left out. */
    private static int count(ListView list) {
        // The adapter's count includes header and footer views, so these are subtracted. For
        // example, 22 items with one header and one footer is 20 products.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aFriendsProductsPageAndOpen() throws Exception {
        String friend = account("13800000110", "secret1", "Friend");
        account("13800000111", "secret1", "Me");
        // Twenty-one products are one more than the twenty the first page is expected to hold.
        for (int i = 0; i < 21; i++) {
            publish(friend, "p" + i);
        }
        signIn("13800000111", "secret1");
        UserProfile owner = new UserProfile();
        owner.setName("Friend");
        // Id "1" matches the friend account, which is registered first in this test.
        owner.setUserId("1");
        owner.setFriendLevel(1);
        Intent intent = new Intent(LTWApplication.getInstance(), FriendProductDockActivity.class).putExtra("owner", owner);
        FriendProductDockActivity activity = Robolectric.buildActivity(FriendProductDockActivity.class, intent).setup().get();
        assertEquals("Friend" + activity.getString(R.string.friend_products),
                ((TextView) activity.findViewById(R.id.header_title_textview)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.product_listview);
        await(() -> count(list) == 20);
        // Selecting the item next to the last adapter entry scrolls to the end. That is expected
        // to load the next page, bringing the count to 21.
        list.setSelection(list.getAdapter().getCount() - 2);
        await(() -> count(list) == 21);

        list.getAdapter().getView(1, null, list).findViewById(R.id.product_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Position 1 is the first product after the header, and it is "p20", the last one
        // published.
        assertEquals("p20", ((SessionInfo) detail.getSerializableExtra("productInfo")).getTitle());
        assertEquals(3, detail.getIntExtra("dockType", 0));
    }

    @Test
    public void myProductsOnAndOffTheShelfInTwoTabs() throws Exception {
        String me = account("13800000112", "secret1", "Me");
        publish(me, "on");
        String off = publish(me, "off");
        // Status 1 takes the product off the shelf, leaving "on" as the only on-shelf product.
        call("/set_shelve", new JSONObject().put("sessionToken", me).put("productId", off).put("status", 1));
        signIn("13800000112", "secret1");
        MyProductDockActivity activity = Robolectric.setupActivity(MyProductDockActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.my_product_pager);
        ListView onShelf = (ListView) pager.getChildAt(0).findViewById(R.id.product_listview);
        await(() -> count(onShelf) == 1);
        // Item 0 is the header, so the first product is at index 1.
        assertEquals("on", ((SessionInfo) onShelf.getAdapter().getItem(1)).getTitle());

        // The my_trades tab switches the pager to page 1, the off-shelf list.
        activity.findViewById(R.id.my_trades).performClick();
        assertEquals(1, pager.getCurrentItem());
        ListView offShelf = (ListView) pager.getChildAt(1).findViewById(R.id.product_listview);
        await(() -> count(offShelf) == 1);
        assertEquals("off", ((SessionInfo) offShelf.getAdapter().getItem(1)).getTitle());
    }
}
