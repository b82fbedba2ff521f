/*
 * Stand-in for the multi-column list's item-click listener (not served).
 */
package com.b.a.a.a;

import android.view.View;

public interface p {

    void a(m list, View view, int position, long id);
}
