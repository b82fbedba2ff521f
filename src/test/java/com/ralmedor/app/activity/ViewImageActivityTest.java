/*
 * Checks that ViewImageActivity shows the urls extra in a ViewPager opened at the position extra.
 * It asserts the page count, the current page and how many pages are attached as children.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest {

    @Test
    public void showsTheImagesInAPagerAtTheOneChosen() {
        Intent intent = new Intent(LTWApplication.getInstance(), ViewImageActivity.class)
                .putExtra("urls", new String[] { "http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg" })
                .putExtra("position", 1);
        ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // With two URLs and position 1, both pages are attached: the current one and page 0 next
        // to it.
        assertEquals(2, pager.getChildCount());
    }
}
