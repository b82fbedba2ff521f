/*
 * Builds the intro screen from three page layouts inside a non-looping ParallaxContainer and hands
 * its start button to GuideStartClickListener.
 */
package com.ralmedor.app.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedor.app.R;
import com.prolificinteractive.parallaxpager.ParallaxContainer;

public class ParallaxPageFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View layout = inflater.inflate(R.layout.fragment_page, container, false);

		final ParallaxContainer parallaxContainer = (ParallaxContainer) layout.findViewById(R.id.parallax_container);
		parallaxContainer.setLooping(false);
		parallaxContainer.a(inflater, R.layout.fragment_page1, R.layout.fragment_page2,
				R.layout.fragment_page3);

		// The button is looked up under parallaxContainer after the pages are added. If no view
		// has that id, findViewById returns null and setOnClickListener throws.
		final View startBtn = parallaxContainer.findViewById(R.id.guide_start_btn);
		startBtn.setOnClickListener(new GuideStartClickListener(this));

		return layout;
	}

}
