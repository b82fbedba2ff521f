/*
 * Called by uploadImage with success on a reply and failure on a Volley error.
 */
package com.ralmedor.app.sync;

public interface DownloadCallback {

	void onSuccess();

	void onFailure();
}
