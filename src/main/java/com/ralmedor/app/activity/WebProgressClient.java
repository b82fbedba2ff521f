/*
 * Switches the web activity between its content and a loading message as page progress changes.
 * Progress above 10 shows the content, and 10 or below shows the loading text; for example, 5
 * shows loading and 11 shows content.
 */
package com.ralmedor.app.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralmedor.app.R;

class WebProgressClient extends WebChromeClient {

  final WebActivity activity;
  
  WebProgressClient(WebActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);

    if (newProgress > 10) {
      activity.showContent();
    } else {
      activity.showErrorMessage(R.string.msg_page_loading);
    }
  }

}
