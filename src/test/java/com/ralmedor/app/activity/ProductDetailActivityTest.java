/*
 * Sets up a seller and a buyer, where the buyer's uploaded contacts make the seller a friend, and
 * gives the seller one product with two images. It opens ProductDetailActivity with the intent
 * extras a product list would send. The tests then check the shown fields and images, liking and
 * disliking with take-back, and commenting: reply, copy, delete, and rows fed directly into the
 * load callback. They also check reporting, calling and texting the seller, masking for a friend
 * of a friend, and the owner moving the product off and back on the shelf. Direct /detail,
 * /get_comment and /get_user_products calls check what the server stored.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ProductDetailActivityTest extends ServerTestCase {

    /**
     * Set by friendsProduct and read by open, detail and the tests, so friendsProduct must run
     * first in each test.
     */
    private String sellerToken;
    private String productId;

    /** A seller, who is my friend, with one product; returns my session token. */
    private String friendsProduct() throws Exception {
        // The seller is registered first, so it gets user id "1", which later asserts and requests
        // rely on.
        sellerToken = account("13800000040", "secret1", "Seller");
        String me = account("13800000041", "secret1", "Me");
        // My upload of the seller's number makes the seller my friend, which lets me see the
        // product.
        call("/upload_contacts", new JSONObject().put("sessionToken", me)
                .put("contacts", new JSONArray().put(new JSONObject().put("phone", "13800000040"))));
        // imgs is a comma-separated list, so "a.jpg,b.jpg" gives the pager two images.
        productId = call("/publish_product", new JSONObject().put("sessionToken", sellerToken).put("title", "旧自行车")
                .put("price", "100").put("desc", "九成新").put("imgs", "a.jpg,b.jpg")).getString("productId");
        return me;
    }

    /**
     * dockType 3 is used when viewing a friend's product, with canSeeMore true; dockType 1 is used
     * for the owner's own product. The owner is left empty, so seller details come only from what
     * the activity loads.
     */
    private ProductDetailActivity open(int dockType) throws Exception {
        SessionInfo product = new SessionInfo();
        product.setProductId(productId);
        product.setOwner(new UserProfile());
        Intent intent = new Intent(LTWApplication.getInstance(), ProductDetailActivity.class)
                .putExtra("productInfo", product).putExtra("canSeeMore", dockType == 3).putExtra("dockType", dockType);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Waits until canPublish is true and the empty view is either gone or showing something
        // other than the loading label. In other words, the detail load has finished, with content
        // or with a message.
        await(() -> activity.canPublish && (activity.emptyView.getVisibility() == View.GONE
                || !text(activity.emptyView).equals(activity.getString(R.string.label_loading))));
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private JSONObject detail(String token) throws Exception {
        return call("/detail", new JSONObject().put("sessionToken", token).put("productId", productId));
    }

    @Test
    public void showsTheProductAndItsImagesAndVotesCanBeTakenBack() throws Exception {
        String me = friendsProduct();
        signIn("13800000041", "secret1");
        ProductDetailActivity activity = open(3);
        assertEquals("旧自行车", text(activity.findViewById(R.id.name)));
        assertEquals(activity.getString(R.string.title_product_detail), text(activity.findViewById(R.id.header_title_textview)));
        // The raw price "100" is shown with the unit appended.
        assertEquals("100元", text(activity.findViewById(R.id.price)));
        assertEquals("九成新", text(activity.findViewById(R.id.desc)));
        // The seller-name view shows the seller's phone number, not the name set with
        // update_information.
        assertEquals("13800000040", text(activity.findViewById(R.id.sellerName)));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pageIndicator).getVisibility());
        ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0).performClick();
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), images.getComponent().getClassName());
        // Image URLs are the server's base URL plus /images/ and the file name; index 1 is b.jpg.
        assertEquals(server.baseUrl() + "/images/b.jpg", images.getStringArrayExtra("urls")[1]);

        activity.findViewById(R.id.likeLayout).performClick();
        // The count changes at once on the click. voteEnabled is then awaited so the request has
        // finished before the server is asked.
        assertEquals("1", text(activity.likeCount));
        await(() -> activity.voteEnabled);
        assertEquals(1, detail(me).getInt("self"));
        activity.findViewById(R.id.dislikeLayout).performClick();
        await(() -> activity.voteEnabled);
        // Disliking after a like moves the vote: likes drop from 1 to 0 and dislikes rise from 0
        // to 1.
        assertEquals("0", text(activity.likeCount));
        assertEquals("1", text(activity.dislikeCount));
        activity.findViewById(R.id.dislikeLayout).performClick();
        await(() -> activity.voteEnabled);
        // A second dislike takes the vote back. The server then reports self as -1 and down as 0.
        assertEquals(-1, detail(me).getInt("self"));
        assertEquals(0, detail(me).getInt("down"));
    }

    @Test
    public void commentsCanBeAddedRepliedToCopiedAndDeletedAndTheProductReported() throws Exception {
        friendsProduct();
        // An empty "to" makes this a top-level comment, shown as "Seller:" followed by its text.
        call("/upload_comment", new JSONObject().put("sessionToken", sellerToken).put("productId", productId)
                .put("to", "").put("content", "包邮"));
        signIn("13800000041", "secret1");
        ProductDetailActivity activity = open(3);
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.list);
        assertEquals("Seller:包邮", text(list.getChildAt(0)));

        list.getChildAt(0).performClick();
        EditText comment = activity.commentEdit;
        // Tapping someone else's comment sets it as the reply target, which shows in the edit
        // box's hint.
        assertEquals("回复Seller:", comment.getHint().toString());
        comment.setText("能便宜吗");
        activity.findViewById(R.id.send).performClick();
        await(() -> activity.comments.size() == 2);
        assertEquals("13800000041回复Seller:能便宜吗", text(list.getChildAt(1)));
        JSONObject sent = call("/get_comment", new JSONObject().put("sessionToken", sellerToken)
                .put("productId", productId)).getJSONArray("comments").getJSONObject(1);
        // The stored reply is addressed to the seller's phone number.
        assertEquals("13800000040", sent.getString("to"));

        View first = list.getChildAt(0);
        // A press held for a second of looper time, then released, is a long press. It hides the
        // comment panel and opens a list dialog whose item 0 copies the comment.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.commentPanel).getVisibility());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the comment text is copied, without the "Seller:" prefix.
        assertEquals("包邮", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping my own comment opens the list dialog instead of replying, and item 1 deletes it.
        list.getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> activity.comments.size() == 1);
        assertEquals(1, list.getChildCount());
        JSONObject row = new JSONObject().put("commentId", "9").put("from", "13800000040").put("content", "a");
        // Feeds the callback three rows: two identical rows with commentId 9 and one empty object.
        // The list is then expected to hold two rows.
        new ProductCommentsLoadCallback(activity, activity).onSuccess(new JSONObject()
                .put("comments", new JSONArray().put(row).put(row).put(new JSONObject())));
        assertEquals(2, list.getChildCount());

        activity.findViewById(R.id.reportBtn).performClick();
        clickInDialog("广告");
        // The dialog left after picking a reason is expected to close once the report request
        // ends.
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
    }

    @Test
    public void theSellerIsCalledOrTextedUnlessMaskedAndTheOwnerShelvesAgain() throws Exception {
        friendsProduct();
        signIn("13800000041", "secret1");
        ProductDetailActivity activity = open(3);
        activity.findViewById(R.id.icon).performClick();
        // The seller's icon starts a call to the seller's phone.
        assertEquals("tel:13800000040", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.chat).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:13800000040", sms.getDataString());
        // The chat button starts an SMS to the seller whose body names the product.
        assertTrue(sms.getStringExtra("sms_body").contains("旧自行车"));
        activity.findViewById(R.id.dock).performClick();
        Intent dock = shadowOf(activity).getNextStartedActivity();
        // The dock button passes the seller as owner, with id "1" because the seller registered
        // first.
        assertEquals("1", ((UserProfile) dock.getSerializableExtra("owner")).getUserId());

        String other = account("13800000042", "secret1", "Friend's friend");
        call("/upload_contacts", new JSONObject().put("sessionToken", other)
                .put("contacts", new JSONArray().put(new JSONObject().put("phone", "13800000041"))));
        signIn("13800000042", "secret1");
        ProductDetailActivity masked = open(3);
        masked.findViewById(R.id.icon).performClick();
        // For that viewer, tapping the icon starts nothing and a dialog shows instead.
        assertEquals(null, shadowOf(masked).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        signIn("13800000040", "secret1");
        // The seller opens its own product with dockType 1. The action button then takes the
        // product off the shelf after the dialog's OK.
        ProductDetailActivity own = open(1);
        own.findViewById(R.id.action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok_button).performClick();
        await(() -> own.dockType == 2);
        assertEquals(own.getString(R.string.re_up_to_dock), text(own.actionButton));
        assertEquals(1, call("/get_user_products", new JSONObject().put("sessionToken", sellerToken)
                .put("userId", "1").put("status", 1)).getJSONArray("products").length());
        own.findViewById(R.id.action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok_button).performClick();
        await(() -> own.dockType == 1);
        assertFalse(call("/get_user_products", new JSONObject().put("sessionToken", sellerToken)
                .put("userId", "1")).getJSONArray("products").isNull(0));
    }
}
