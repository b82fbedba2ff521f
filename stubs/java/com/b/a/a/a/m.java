/*
 * Stand-in for the multi-column list (not served): the adapter's rows in two columns.
 */
package com.b.a.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class m extends GridView {

    public m(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
    }

    public void setOnItemClickListener(final p listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.a(m.this, view, position, id);
            }
        });
    }
}
