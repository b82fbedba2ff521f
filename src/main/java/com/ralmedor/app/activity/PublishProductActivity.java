package com.ralmedor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.dialog.DialogFactory;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ApiClient;
import com.ralmedor.app.sync.ImageUrls;
import com.ralmedor.app.util.FileUtils;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.view.ActionSheetBuilder;
import com.ralmedor.app.view.LTWNetworkImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布和修改商品界面: title, price, description, the product level and up to four images.
 */
public class PublishProductActivity extends BaseActivity implements TextWatcher {

	private static final int[] SLOT_IDS = { R.id.publish_image_1, R.id.publish_image_2,
			R.id.publish_image_3, R.id.publish_image_4 };

	boolean contentChanged;
	boolean editing;
	int dockType;
	int currentImageIndex;
	/** Each slot's image: a local file or content URI, or the URL of an uploaded image. */
	String[] imageUrls = new String[SLOT_IDS.length];
	/** Local image to the URL it was uploaded to. */
	Map<String, String> uploadedImageMap = new HashMap<String, String>();
	Request publishRequest;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				WaitDialog.dismissCurrent();
				Toast.makeText(PublishProductActivity.this, R.string.upload_images_failed, Toast.LENGTH_SHORT).show();
			}
		}
	};
	private SessionInfo product;
	private EditText titleEdit, priceEdit, descEdit;
	private CheckBox levelCheck;
	private final LTWNetworkImageView[] slots = new LTWNetworkImageView[SLOT_IDS.length];

	public static void start(Context context, SessionInfo product, int dockType) {
		Bundle extras = new Bundle();
		extras.putSerializable("product", product);
		extras.putInt("dockType", dockType);
		IntentHelper.startActivity(context, PublishProductActivity.class, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		product = (SessionInfo) getIntent().getSerializableExtra("product");
		dockType = getIntent().getIntExtra("dockType", 0);
		editing = product != null;
		setTitleRes(editing ? R.string.title_edit_product : R.string.title_publish_product);
		showRightText(getString(editing ? R.string.commit_modify : R.string.publish));
		setRightTextListener(this);
		titleEdit = (EditText) findViewById(R.id.publish_title);
		priceEdit = (EditText) findViewById(R.id.publish_price);
		descEdit = (EditText) findViewById(R.id.publish_desc);
		levelCheck = (CheckBox) findViewById(R.id.publish_level);
		for (int i = 0; i < SLOT_IDS.length; i++) {
			slots[i] = (LTWNetworkImageView) findViewById(SLOT_IDS[i]);
			slots[i].setOnClickListener(this);
		}
		if (editing) {
			titleEdit.setText(product.getTitle());
			priceEdit.setText(product.getPrice());
			descEdit.setText(product.getDescription());
			levelCheck.setChecked(product.getLevel() == 1);
			String[] images = product.getImageUrls() == null ? new String[0] : product.getImageUrls();
			System.arraycopy(images, 0, imageUrls, 0, Math.min(images.length, imageUrls.length));
		}
		titleEdit.addTextChangedListener(this);
		priceEdit.addTextChangedListener(this);
		descEdit.addTextChangedListener(this);
		levelCheck.setOnCheckedChangeListener(new PublishCheckedListener(this));
		refreshImageViews();
	}

	/** The images in their slots, each slot after the filled ones showing as the next to add. */
	final void refreshImageViews() {
		String[] images = getNonEmptyImageUrls();
		imageUrls = new String[SLOT_IDS.length];
		System.arraycopy(images, 0, imageUrls, 0, images.length);
		for (int i = 0; i < slots.length; i++) {
			slots[i].setImageUrl(i < images.length ? images[i] : "");
			slots[i].setVisibility(i <= images.length ? View.VISIBLE : View.GONE);
		}
	}

	final String[] getNonEmptyImageUrls() {
		List<String> images = new ArrayList<String>();
		for (String url : imageUrls) {
			if (!TextUtils.isEmpty(url)) {
				images.add(url);
			}
		}
		return images.toArray(new String[images.size()]);
	}

	final void removeImageAt(int position) {
		imageUrls[position] = null;
	}

	final void showImageSourceDialog(int position) {
		ActionSheetBuilder.create(this, getSupportFragmentManager())
				.addButtons(getString(R.string.take_photo), getString(R.string.choose_photo))
				.setCancelable(true).setItemListener(new PublishImageSourceListener(this, position)).show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			onBackPressed();
			return;
		}
		super.onClick(v);
		if (v.getId() == R.id.fragment_header_right_text) {
			publish();
		}
		for (int i = 0; i < SLOT_IDS.length; i++) {
			if (v.getId() == SLOT_IDS[i]) {
				if (TextUtils.isEmpty(imageUrls[i])) {
					showImageSourceDialog(i);
				} else {
					ActionSheetBuilder.create(this, getSupportFragmentManager())
							.addButtons(getString(R.string.view_big_image), getString(R.string.modify),
									getString(R.string.delect))
							.setCancelable(true).setItemListener(new PublishImageActionListener(this, i)).show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// Each capture overwrites the temporary file, so the photo gets a file of its own.
			File dir = FileUtils.getCacheDirectory(this);
			File photo = new File(dir, UUID.randomUUID() + ".jpg");
			if (new File(dir, "ltw_temp.jpg").renameTo(photo)) {
				imageUrls[currentImageIndex] = Uri.fromFile(photo).toString();
			}
		} else if (requestCode == 2 && data != null && data.getData() != null) {
			imageUrls[currentImageIndex] = data.getData().toString();
		}
		contentChanged = true;
		refreshImageViews();
	}

	private void publish() {
		if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
			Toast.makeText(this, R.string.please_input_product_title, Toast.LENGTH_SHORT).show();
			return;
		}
		WaitDialog.showLoading(this, getString(R.string.uploading_images), new PublishTaskCallback(this));
		uploadImages(0, imageUrls.length);
	}

	/** Uploads the local images from index on, one at a time, then posts the product. */
	final void uploadImages(int index, int total) {
		for (; index < total; index++) {
			String url = imageUrls[index];
			if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !uploadedImageMap.containsKey(url)) {
				String name = UUID.randomUUID() + ".jpg";
				try {
					ImageUrls.uploadImage(this, name, read(url), new PublishUploadCallback(this, index, name, total));
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
				return;
			}
		}
		postProduct();
	}

	private byte[] read(String url) throws IOException {
		InputStream in = getContentResolver().openInputStream(Uri.parse(url));
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private void postProduct() {
		WaitDialog.updateMessage(getString(R.string.commiting_product_info));
		StringBuilder imgs = new StringBuilder();
		for (String url : getNonEmptyImageUrls()) {
			String uploaded = uploadedImageMap.containsKey(url) ? uploadedImageMap.get(url) : url;
			imgs.append(imgs.length() == 0 ? "" : ",").append(uploaded.substring(uploaded.lastIndexOf('/') + 1));
		}
		String price = priceEdit.getText().toString().trim();
		JSONObject params = new JSONObject();
		try {
			params.put("sessionToken", LTWApplication.getUserId());
			if (editing) {
				params.put("productId", product.getProductId());
			}
			params.put("title", titleEdit.getText().toString().trim());
			params.put("price", TextUtils.isEmpty(price) ? "-1" : price);
			params.put("desc", descEdit.getText().toString());
			params.put("imgs", imgs.toString());
			params.put("productLevel", levelCheck.isChecked() ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		publishRequest = ApiClient.post(ApiUrl.buildUrl(editing ? "/update_product" : "/publish_product"), params,
				new PublishRequestHandler(this, this), false, false);
	}

	@Override
	public void onBackPressed() {
		if (contentChanged) {
			DialogFactory.createThreeButtonDialog(this, null, getString(R.string.confirm_to_cancel_publish),
					getString(R.string.cancel), getString(R.string.confirm), new PublishExitDialogListener(this)).show();
		} else {
			finish();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		contentChanged = true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
