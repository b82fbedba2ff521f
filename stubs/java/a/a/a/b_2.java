/*
 * Stand-in for the guide overlay (not served): after its delay it covers the activity, rings the
 * target and shows the title and text under it; a tap dismisses it and calls the callback.
 */
package a.a.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b_2 extends FrameLayout implements View.OnClickListener {

    private final a_2 builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private g callback;

    b_2(a_2 builder) {
        super(builder.context);
        this.builder = builder;
        setWillNotDraw(false);
        setBackgroundColor(0xaa000000);
        setOnClickListener(this);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        TextView label = new TextView(builder.context);
        label.setTextColor(0xffffffff);
        label.setGravity(Gravity.CENTER);
        label.setText(builder.title == null ? builder.text : builder.title + "\n" + builder.text);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCallback(g callback) {
        this.callback = callback;
    }

    /** Shows the overlay over the activity after the delay. */
    public void a(final Activity activity) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && getParent() == null) {
                    decor.addView(b_2.this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        }, builder.delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View target = builder.target;
        if (target == null || target.getWidth() == 0) {
            return;
        }
        int[] where = new int[2];
        int[] mine = new int[2];
        target.getLocationInWindow(where);
        getLocationInWindow(mine);
        float left = where[0] - mine[0], top = where[1] - mine[1];
        if (builder.number == 1) {
            canvas.drawCircle(left + target.getWidth() / 2f, top + target.getHeight() / 2f,
                    Math.max(target.getWidth(), target.getHeight()) / 2f, paint);
        } else {
            canvas.drawRect(left, top, left + target.getWidth(), top + target.getHeight(), paint);
        }
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) getParent()).removeView(this);
        if (callback != null) {
            callback.a();
        }
    }
}
