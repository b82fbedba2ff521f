/*
 * Draws its letters evenly down its height, "A" to "Z" then "#" unless setLetters replaces them,
 * and maps each touch's y to a letter slot. While the finger moves across slots, each newly
 * reached letter is shown in the optional text view and sent to the listener once; lifting or
 * cancelling hides the text view and clears the choice.
 */
package com.ralmedor.app.view.letterlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of letters; a touch shows its letter in the text view and reports it.
 */
public class SideBar extends View {

	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView textView;
	private LetterSelectListener listener;
	/**
	 * -1 means no letter is chosen, so the first slot touched is always reported.
	 */
	private int chosen = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff666666);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setLetters(String[] letters) {
		this.letters = letters;
		invalidate();
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(LetterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal slot, and its baseline sits a quarter of a slot above the
		// slot's bottom.
		float height = getHeight() / (float) letters.length;
		for (int i = 0; i < letters.length; i++) {
			canvas.drawText(letters[i], getWidth() / 2f, height * (i + 1) - height / 4, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Example: height 540 with 27 letters and y = 110 gives 110 / 540 * 27 = 5.5, so index 5,
		// "F". A touch above or below the view gives an out-of-range index, which is ignored.
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else if (index != chosen && index >= 0 && index < letters.length) {
			chosen = index;
			if (textView != null) {
				textView.setText(letters[index]);
				textView.setVisibility(View.VISIBLE);
			}
			if (listener != null) {
				listener.onTouchingLetter(letters[index]);
			}
		}
		// Returning true consumes every event, so the whole gesture comes to this view.
		return true;
	}
}
