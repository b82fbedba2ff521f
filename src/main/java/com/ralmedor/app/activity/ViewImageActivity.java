package com.ralmedor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.util.IntentHelper;

/**
 * 查看大图: the images in a pager, opened at the one chosen.
 */
public class ViewImageActivity extends BaseActivity {

	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).build();

	public static void start(Context context, String[] urls, int position) {
		Bundle extras = new Bundle();
		extras.putStringArray("urls", urls);
		extras.putInt("position", position);
		IntentHelper.startActivity(context, ViewImageActivity.class, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_image);
		setTitleRes(R.string.title_show_image);
		ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
		pager.setAdapter(new ImagePagerAdapter(this, getIntent().getStringArrayExtra("urls"), this));
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
