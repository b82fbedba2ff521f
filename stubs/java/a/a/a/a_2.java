/*
 * Stand-in for the guide overlay's builder (not served): the target view, a title, a text, a
 * number (1 rings the target with a circle, 2 with a rectangle) and a delay in ms.
 */
package a.a.a;

import android.content.Context;
import android.view.View;

public class a_2 {

    final Context context;
    View target;
    String title, text;
    int number, delay;

    public a_2(Context context) {
        this.context = context;
    }

    public a_2 a(View target) {
        this.target = target;
        return this;
    }

    public a_2 a(String title) {
        this.title = title;
        return this;
    }

    public a_2 b(String text) {
        this.text = text;
        return this;
    }

    public a_2 a(int number) {
        this.number = number;
        return this;
    }

    public a_2 b(int delay) {
        this.delay = delay;
        return this;
    }

    public b_2 a() {
        return new b_2(this);
    }
}
