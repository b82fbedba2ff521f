/*
 * Registers two accounts and fills the address book with one registered number and three
 * unregistered ones. It signs in as the second account, uploads the phones and waits for the
 * upload. It then opens InviteContactActivity and checks three things: the contact order with the
 * registered friend last, the letter the side bar shows at its bottom, and the SMS invite a row's
 * button starts.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.login.AccountApi;
import com.ralmedor.app.login.PhoneUploadListener;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.server.ContactsProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InviteContactActivityTest extends ServerTestCase {

    @Test
    public void theAddressBookIsSortedWithTheFriendsLastAndAContactIsInvitedBySms() throws Exception {
        // This number is also put in the address book below, so once the phones are uploaded it is
        // the one contact who is a registered friend.
        account("13800000120", "secret1", "Zhang");
        account("13800000121", "secret1", "Me");
        ContactsProvider.contacts.put("13800000120", "张三");
        ContactsProvider.contacts.put("13900000001", "李四");
        ContactsProvider.contacts.put("13900000002", "3号");
        ContactsProvider.contacts.put("13900000003", "Bob");
        signIn("13800000121", "secret1");
        boolean[] uploaded = new boolean[1];
        AccountApi.uploadPhones(LTWApplication.getInstance(), false, new PhoneUploadListener() {
            @Override
            public void onUploaded() {
                uploaded[0] = true;
            }

            @Override
            public void onError(int code) {
            }
        });
        await(() -> uploaded[0]);

        InviteContactActivity activity = Robolectric.setupActivity(InviteContactActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.country_lvcountry);
        // Five items are one leading row plus the four contacts, which is why the loop reads items
        // 1 to 4.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        String[] order = new String[4];
        for (int i = 0; i < 4; i++) {
            order[i] = ((ContactInfo) list.getAdapter().getItem(i + 1)).getName();
        }
        // The Latin name comes first, the two unregistered Chinese entries next, and the
        // registered friend last.
        assertEquals("[Bob, 李四, 3号, 张三]", java.util.Arrays.toString(order));

        View sideBar = activity.findViewById(R.id.sidrbar);
        // A touch at x 5, two pixels above the side bar's bottom, lands on its last section, whose
        // letter appears in the dialog view.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() - 2, 0));
        assertEquals("友", ((android.widget.TextView) activity.findViewById(R.id.dialog)).getText().toString());

        // Adapter position 2 is order[1], the contact stored under 13900000001, as the smsto
        // assert confirms.
        list.getAdapter().getView(2, null, list).findViewById(R.id.invite_button).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:13900000001", sms.getDataString());
        assertEquals(activity.getString(R.string.share_app_text), sms.getStringExtra("sms_body"));
    }
}
