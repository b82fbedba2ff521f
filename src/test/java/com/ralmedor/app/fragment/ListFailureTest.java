package com.ralmedor.app.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListFailureTest extends ServerTestCase {

    @Test
    public void withTheServerGoneTheFeedAndTheFriendsSayTheyFailed() throws Exception {
        account("13800000130", "secret1", "Me");
        signIn("13800000130", "secret1");
        server.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View feed = activity.findViewById(R.id.ptr_layout);
        await(() -> findText(feed, activity.getString(R.string.refresh_fail)));

        activity.findViewById(R.id.tab_friends).performClick();
        TextView empty = (TextView) activity.findViewById(R.id.contact_empty_text);
        await(() -> activity.getString(R.string.contact_load_failed).equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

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
