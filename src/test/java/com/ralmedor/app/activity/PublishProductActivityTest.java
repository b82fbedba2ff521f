/*
 * Drives PublishProductActivity through Robolectric against the test server from ServerTestCase.
 * Each test creates an account with account, signs in with signIn, sets up the activity and clicks
 * its views. Results are read back through server calls such as /get_user_products and /detail.
 * One test fills one image slot from the gallery and one from the camera, another opens the
 * publisher from a product detail screen to edit a title, and a third checks that leaving with
 * typed text asks for confirmation first.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PublishProductActivityTest extends ServerTestCase {

    @Test
    public void publishesWithImagesFromTheCameraAndTheGalleryAfterRefusingAnEmptyTitle() throws Exception {
        String token = account("13800000030", "secret1", "Me");
        signIn("13800000030", "secret1");
        PublishProductActivity activity = Robolectric.setupActivity(PublishProductActivity.class);

        // With no title entered, tapping the header's right text is refused with the
        // please_input_product_title toast before any image is added.
        activity.findViewById(R.id.fragment_header_right_text).performClick();
        assertEquals(activity.getString(R.string.please_input_product_title), ShadowToast.getTextOfLatestToast());

        // A three-byte file in the activity's cache dir is handed back as the picked image,
        // through the data Uri of the result intent.
        File gallery = new File(activity.getCacheDir(), "gallery.jpg");
        Files.write(gallery.toPath(), new byte[] { 1, 2, 3 });
        activity.findViewById(R.id.publish_image_1).performClick();
        clickInDialog(activity.getString(R.string.choose_photo));
        // The intent started by choosing choose_photo in the dialog is answered with RESULT_OK, so
        // the activity gets it as a gallery result.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));

        // The camera result carries null data, so the two-byte ltw_temp.jpg written beforehand in
        // FileUtils.getCacheDirectory becomes the second image.
        Files.write(new File(FileUtils.getCacheDirectory(activity), "ltw_temp.jpg").toPath(), new byte[] { 4, 5 });
        activity.findViewById(R.id.publish_image_2).performClick();
        clickInDialog(activity.getString(R.string.take_photo));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Slots 1 and 2 now both hold an image, so getNonEmptyImageUrls returns two entries.
        assertEquals(2, activity.getNonEmptyImageUrls().length);

        ((EditText) activity.findViewById(R.id.publish_title)).setText("旧自行车");
        ((EditText) activity.findViewById(R.id.publish_price)).setText("100");
        // With a title and a price set, publishing goes ahead, and await polls until the activity
        // finishes after the upload.
        activity.findViewById(R.id.fragment_header_right_text).performClick();
        await(activity::isFinishing);

        // The first product listed for userId "1" is the one just published; its imgs field holds
        // the stored image names separated by commas.
        JSONObject product = call("/get_user_products", new JSONObject().put("sessionToken", token)
                .put("userId", "1")).getJSONArray("products").getJSONObject(0);
        assertEquals("旧自行车", product.getString("title"));
        assertEquals("100", product.getString("price"));
        String[] names = product.getString("imgs").split(",");
        assertEquals(2, names.length);
        // names[1] is the camera image, so downloading it from the server's /images/ path gives
        // back the two bytes written to ltw_temp.jpg.
        try (InputStream in = new URL(server.baseUrl() + "/images/" + names[1]).openStream()) {
            assertEquals(2, in.readAllBytes().length);
        }
    }

    @Test
    public void editingFromTheDetailUpdatesTheProduct() throws Exception {
        String token = account("13800000031", "secret1", "Me");
        // The product is created directly through /publish_product with no images, so only its
        // title goes through the UI.
        String id = call("/publish_product", new JSONObject().put("sessionToken", token).put("title", "书")
                .put("price", "8").put("imgs", "")).getString("productId");
        signIn("13800000031", "secret1");
        // A SessionInfo with the product id and an empty UserProfile owner is passed to
        // ProductDetailActivity as productInfo, with dockType 1.
        com.ralmedor.app.model.SessionInfo product = new com.ralmedor.app.model.SessionInfo();
        product.setProductId(id);
        product.setOwner(new com.ralmedor.app.model.UserProfile());
        Intent intent = new Intent(activityContext(), ProductDetailActivity.class).putExtra("productInfo", product)
                .putExtra("dockType", 1);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The detail's publish button is clicked only after canPublish turns true.
        await(() -> detail.canPublish);
        detail.findViewById(R.id.publish).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The intent the detail started is replayed into PublishProductActivity, which fills the
        // title field with the stored "书".
        PublishProductActivity activity = Robolectric.buildActivity(PublishProductActivity.class, edit).setup().get();
        EditText title = (EditText) activity.findViewById(R.id.publish_title);
        assertEquals("书", title.getText().toString());
        title.setText("旧书");
        activity.findViewById(R.id.fragment_header_right_text).performClick();
        await(activity::isFinishing);
        // The edited title is read back from the server through /detail with the same token and
        // product id.
        assertEquals("旧书", call("/detail", new JSONObject().put("sessionToken", token).put("productId", id))
                .getString("title"));
    }

    /**
     * Returns the application instance, used as the Context for building the detail intent.
     */
    private static android.content.Context activityContext() {
        return com.ralmedor.app.LTWApplication.getInstance();
    }

    @Test
    public void leavingWithChangesAsksFirst() throws Exception {
        PublishProductActivity activity = Robolectric.setupActivity(PublishProductActivity.class);
        ((EditText) activity.findViewById(R.id.publish_title)).setText("x");
        // With a title typed, a back press opens a dialog instead of finishing, and clicking
        // confirm in it finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickInDialog(activity.getString(R.string.confirm));
        assertTrue(activity.isFinishing());
    }
}
