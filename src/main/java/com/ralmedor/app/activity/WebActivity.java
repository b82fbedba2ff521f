package com.ralmedor.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralmedor.app.BaseActivity;

/**
 * Shows the page at the "url" extra, with the loading message until it starts to appear.
 */
public class WebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebProgressClient(this));
		String url = getIntent().getStringExtra("url");
		setTitleText(url);
		webView.loadUrl(url);
	}
}
