package com.ralmedor.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmedor.app.R;

/**
 * An image loaded from a URL through Universal Image Loader; an empty URL shows the placeholder.
 */
public class LTWNetworkImageView extends ImageView {

	public LTWNetworkImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public LTWNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().cancelDisplayTask(this);
			setImageResource(R.drawable.image_placeholder);
		} else {
			ImageLoader.getInstance().displayImage(url, this);
		}
	}
}
