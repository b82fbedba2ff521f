/*
 * Checks two parts of the letter-indexed contact list under Robolectric: the order
 * PinyinComparator gives contacts, and how SideBar turns the height of a touch into one of its
 * letters.
 */
package com.ralmedor.app.view.letterlistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralmedor.app.model.ContactInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LetterListTest {

    /**
     * Sets the sort spelling from the name's pinyin but takes the section letters as given, so a
     * test can place a contact in any section.
     */
    static ContactInfo contact(String name, String letters) {
        ContactInfo contact = new ContactInfo();
        contact.setName(name);
        contact.setSortSpelling(PinyinUtils.getInstance().toPinyin(name));
        contact.setSortLetters(letters);
        return contact;
    }

    @Test
    public void contactsSortByLetterThenHashThenFriendsThenSpelling() {
        assertEquals("wangxiaoming", PinyinUtils.getInstance().toPinyin("王小明"));
        List<ContactInfo> list = new ArrayList<ContactInfo>(Arrays.asList(contact("好友乙", "好友"),
                contact("3号", "#"), contact("张三", "Z"), contact("好友甲", "好友"), contact("安", "A"),
                contact("赵六", "Z")));
        Collections.sort(list, new PinyinComparator());
        List<String> names = new ArrayList<String>();
        for (ContactInfo c : list) {
            names.add(c.getName());
        }
        // Sections run A, then Z, then "#", then "好友". Inside Z, zhangsan sorts before zhaoliu by
        // spelling, and inside "好友", jia (甲) sorts before yi (乙).
        assertEquals(Arrays.asList("安", "张三", "赵六", "3号", "好友甲", "好友乙"), names);
    }

    @Test
    public void aTouchShowsAndReportsTheLetterUnderIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SideBar sideBar = new SideBar(activity, null);
        TextView hint = new TextView(activity);
        List<String> chosen = new ArrayList<String>();
        sideBar.setLetters(new String[] { "↑", "A", "B", "#" });
        sideBar.setTextView(hint);
        sideBar.setOnTouchingLetterChangedListener(chosen::add);
        // The bar is 400 px tall with four letters, and the assertions expect each letter to own a
        // 100 px band: y 150 lands in the second band, "A", and y 390 in the fourth, "#".
        sideBar.layout(0, 0, 20, 400);

        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 150, 0));
        // The move crosses into another letter's band, so the listener fires a second time, and
        // the hint then shows the letter last reached.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 390, 0));
        assertEquals(Arrays.asList("A", "#"), chosen);
        assertEquals("#", hint.getText().toString());
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 390, 0));
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }
}
