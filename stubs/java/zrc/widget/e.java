/*
 * Stand-in for the zrc list's refresh header (not served): the footer's line of text, with the
 * header's line colour as well.
 */
package zrc.widget;

import android.content.Context;

public class e extends d {

    public e(Context context) {
        super(context);
    }

    /** The colour of the line under the header. */
    public void b(int color) {
        setBackgroundColor(color & 0x20ffffff);
    }
}
