/*
 * Checks how ContactListAdapter and InviteContactAdapter group ContactInfo rows by their sort
 * letters. Rows are rendered with getView, and the letter_header view is visible only where a new
 * section starts. getPositionForSection maps a section character to the first row of that section,
 * or to -1 when no row has it.
 */
package com.ralmedor.app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.model.ContactInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactAdaptersTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Fills the four ContactInfo fields the adapters read; a null userId is passed for contacts in
     * the invite list.
     */
    static ContactInfo contact(String name, String phone, String letters, String userId) {
        ContactInfo contact = new ContactInfo();
        contact.setName(name);
        contact.setPhone(phone);
        contact.setSortLetters(letters);
        contact.setUserId(userId);
        return contact;
    }

    /**
     * Returns the header text when shown, or null when the row continues the previous row's
     * section.
     */
    private static String header(View row) {
        TextView header = (TextView) row.findViewById(R.id.letter_header);
        return header.getVisibility() == View.VISIBLE ? header.getText().toString() : null;
    }

    @Test
    public void friendRowsShowAHeaderWhereTheLetterChangesAndTellApartSameNames() {
        List<ContactInfo> friends = Arrays.asList(contact("Li", "111", "L", "1"), contact("Li", "222", "L", "2"),
                contact("Wu", "333", "W", "3"));
        ContactListAdapter adapter = new ContactListAdapter(activity, friends, null);
        assertEquals("L", header(adapter.getView(0, null, null)));
        View second = adapter.getView(1, null, null);
        assertEquals(null, header(second));
        // The two contacts named "Li" are told apart by adding the phone in parentheses to the
        // second one's name.
        assertEquals("Li(222)", ((TextView) second.findViewById(R.id.contact_name_view)).getText().toString());
        assertEquals("W", header(adapter.getView(2, null, null)));
        assertEquals(2, adapter.getPositionForSection('W'));
        assertEquals(-1, adapter.getPositionForSection('Z'));
    }

    @Test
    public void inviteSectionsCountTheHeaderRowAndMapTheFriendsGroup() {
        List<ContactInfo> contacts = Arrays.asList(contact("Ann", "111", "A", null),
                contact("Zed", "222", "#", null), contact("Bob", "333", "好友", "7"));
        InviteContactAdapter adapter = new InviteContactAdapter(activity, contacts, null);
        // Positions from getPositionForSection count a leading '↑' row, so 'A' maps to 1 and the
        // friends group to 3. getSectionForPosition and getView take the contact index without
        // that row, so index 2 is the friend Bob.
        assertEquals(0, adapter.getPositionForSection('↑'));
        assertEquals(1, adapter.getPositionForSection('A'));
        assertEquals(3, adapter.getPositionForSection('友'));
        assertEquals('友', adapter.getSectionForPosition(2));
        View friend = adapter.getView(2, null, null);
        assertEquals("好友", header(friend));
        // The friend row, which has a userId, hides its invite button as INVISIBLE, while the
        // first contact's button stays VISIBLE.
        assertEquals(View.INVISIBLE, friend.findViewById(R.id.invite_button).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(0, null, null).findViewById(R.id.invite_button).getVisibility());
    }
}
