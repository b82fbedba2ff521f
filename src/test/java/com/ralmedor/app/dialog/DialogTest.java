/*
 * Checks the dialogs from DialogFactory and WaitDialog. Buttons report an index to the click
 * listener, and a confirm dialog shows only its centre button and closes on click. Cancelling a
 * loading dialog runs its cancel callback and clears WaitDialog.current.
 */
package com.ralmedor.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ralmedor.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void buttonsReportTheirIndexAndAConfirmDialogShowsOnlyTheCentre() {
        // Collects the index each click reports: the left cancel button gives 0 and the right ok
        // button gives 2, while this dialog hides the centre one.
        List<Integer> clicks = new ArrayList<Integer>();
        Dialog dialog = DialogFactory.createThreeButtonDialog(activity, "t", "c", "left", "right",
                (d, which) -> clicks.add(which));
        dialog.show();
        dialog.findViewById(R.id.alert_cancel_button).performClick();
        dialog.findViewById(R.id.alert_ok_button).performClick();
        assertEquals(List.of(0, 2), clicks);
        assertEquals(View.GONE, dialog.findViewById(R.id.alert_center_button).getVisibility());

        Dialog confirm = DialogFactory.createConfirmDialog(activity, "t", "c", "ok");
        confirm.show();
        assertEquals(View.GONE, confirm.findViewById(R.id.alert_cancel_button).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.alert_center_button).getVisibility());
        confirm.findViewById(R.id.alert_center_button).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void cancellingTheWaitDialogCancelsItsTask() {
        boolean[] cancelled = new boolean[1];
        // A null message hides progress_message, and the third argument is run when the dialog is
        // cancelled.
        WaitDialog dialog = WaitDialog.showLoading(activity, null, () -> cancelled[0] = true);
        assertEquals(View.GONE, dialog.findViewById(R.id.progress_message).getVisibility());
        dialog.cancel();
        // Idling the main looper lets the cancel handling run before the flag and
        // WaitDialog.current are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertNull(WaitDialog.current);
    }
}
