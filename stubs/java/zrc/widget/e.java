/*
 * Stand-in for the zrc list's refresh header (not served): a line of text in the header's colours.
 */
package zrc.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class e extends TextView {

    public e(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    /** The text's colour. */
    public void a(int color) {
        setTextColor(color);
    }

    /** The colour of the line under the header. */
    public void b(int color) {
        setBackgroundColor(color & 0x20ffffff);
    }
}
