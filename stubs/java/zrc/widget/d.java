/*
 * Stand-in for the zrc list's load-more footer (not served): a line of text.
 */
package zrc.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class d extends TextView {

    public d(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    /** The text's colour. */
    public void a(int color) {
        setTextColor(color);
    }
}
