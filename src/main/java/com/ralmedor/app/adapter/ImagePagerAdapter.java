package com.ralmedor.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedor.app.view.LTWNetworkImageView;

public class ImagePagerAdapter extends PagerAdapter {
	Context context;
	String[] imageUrls;

	public ImagePagerAdapter(Context context, String[] imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LTWNetworkImageView imageView = new LTWNetworkImageView(context);
		imageView.setImageUrl(imageUrls[position]);
		imageView.setOnClickListener(new ImageClickListener(this, position));
		container.addView(imageView, 0);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so identity is the match. destroyItem removes
		// that same view.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
