/*
 * Shows one product's details, image pager and comment thread, and lets the user vote, comment or
 * reply, delete their own comments, report the product, contact its owner, and delete or modify
 * it. onCreate reads the launch extras, binds the views, then starts the detail and comment
 * requests; callback objects built with this activity send results back through the
 * package-visible methods such as bindProduct, updateEmptyView and updateVoteIcons. The comment
 * panel opens with the soft keyboard and closes when a global layout pass shows the keyboard has
 * shrunk. dockType picks the layout: 3 shows the report button and bottom bar, any other value
 * shows the contact bar and an action button. Votes are tracked locally in voteState and the
 * counters change at once, before any server reply.
 */
package com.ralmedor.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.adapter.CommentActionListener;
import com.ralmedor.app.adapter.CommentAdapter;
import com.ralmedor.app.adapter.ImagePagerAdapter;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.settings.AppSettings;
import com.ralmedor.app.dialog.DialogFactory;
import com.ralmedor.app.model.RegionInfo;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.sync.ApiClient;
import com.ralmedor.app.sync.ContactLoader;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.app.view.ActionSheetBuilder;
import com.ralmedor.app.view.CirclePageIndicator;
import com.ralmedor.app.view.LinearListView;
import com.ralmedor.app.view.PriceTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own touch listener for the scroll view, layout listener for the root view and
 * comment listener for the comment adapter.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, CommentActionListener {
	ScrollView scrollView;
	LinearListView listView;
	TextView emptyView, likeCount, dislikeCount;
	private ImageView likeIcon, dislikeIcon;
	EditText commentEdit;
	private View commentPanel, reportButton;
	private PriceTextView priceView;
	private TextView nameView, sellerNameView, statusView;
	TextView descriptionView;
	private TextView dockView, publishButton, sendButton;
	private ImageView sellerAvatar, chatIcon;
	TextView actionButton;
	private ViewPager pager;
	private CirclePageIndicator pageIndicator;
	
	/**
	 * Last measured gap between the root view height and the content height, compared on each
	 * layout pass to tell when the keyboard shrank.
	 */
	private int lastKeyboardHeight;
	/**
	 * detailRequest is also reused by report(), so cancelling it in loadDetail or onDestroy also
	 * cancels a pending report.
	 */
	private com.android.volley.Request detailRequest, commentRequest;
	private ImagePagerAdapter imageAdapter;
	private CommentAdapter commentAdapter;
	
	/**
	 * Gates both publishing and voting; when false, a vote click does nothing at all and a publish
	 * click shows the invalid phone toast.
	 */
	boolean canPublish;
	/**
	 * Values 1, 2 and 3 select layout branches and confirm texts below; any other value takes the
	 * default branches.
	 */
	int dockType;
	private boolean canSeeMore;
	SessionInfo product;
	String replyTo, replyToName;
	
	List comments = new ArrayList();
	// -1: no vote, 1: liked, 0: disliked
	int voteState = -1;
	/**
	 * Cleared when a vote request is built; while false, vote clicks only show a try-later toast.
	 */
	boolean voteEnabled = true;

	@Override
	public void onGlobalLayout() {
		View content = findViewById(R.id.root);
		// Example: root 1920 and content 1200 gives 720 while the keyboard is up; once content
		// grows to 1820 the gap is 100, below 720, so an open panel is closed.
		int heightDiff = content.getRootView().getHeight() - content.getHeight();
		// the height difference shrinking means the soft keyboard was closed
		if (heightDiff < lastKeyboardHeight && commentPanel.getVisibility() == View.VISIBLE) {
			toggleCommentPanel(false);
		}
		// Stored on every pass so the next layout compares against the latest gap.
		lastKeyboardHeight = heightDiff;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the scroll view closes the comment panel; returning false lets the scroll
		// view still handle the touch.
		if (v.getId() == scrollView.getId()) {
			toggleCommentPanel(false);
		}
		
		return false;
	}
	
	@Override
	public void onCommentClick(RegionInfo info, int position) {
		// A comment whose author's phone is the current user's opens the menu with delete. Any
		// other comment opens the panel to reply to its author.
		if (info != null) {
			String fromPhone = info.getFromPhone();
			if (LTWApplication.getInstance().getUserInfo().getPhone().equals(fromPhone)) {
				showCommentMenu(info, position, true);
			} else {
				toggleCommentPanel(true);
				setReplyTarget(info.getFromPhone(), info.getFromName());
			}
		}
	}

	@Override
	public void onCommentLongClick(RegionInfo info, int position) {
		if (info != null) {
			String fromPhone = info.getFromPhone();
			// A long click always offers reply, and adds delete only when the comment's phone
			// matches the current user's.
			showCommentMenu(info, position, LTWApplication.getInstance().getUserInfo().getPhone().equals(fromPhone));
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own clicks first; the id checks below then handle this
		// screen's views.
		super.onClick(v);

		if (R.id.dock == v.getId()) {
			FriendProductDockActivity.start(this, product.getOwner());
		} else if (R.id.icon == v.getId()) {
			UserProfile profile = product.getOwner();
			String address = profile.getPhone();
			// A masked number can't be dialed, so a notice dialog is shown instead.
			if (ContactLoader.isMasked(address)) {
				showNotice(profile);
			} else {
				IntentHelper.dial(this, address);				
			}
		} else if (R.id.chat == v.getId()) {
			UserProfile profile = product.getOwner();
			String address = profile.getPhone();
			if (ContactLoader.isMasked(address)) {
				showNotice(profile);
			} else {
				// The SMS body is prefilled with the app name and the product title.
				IntentHelper.sendSms(this, address,
						getString(R.string.msg_product_chat_content, getString(R.string.app_name), product.getTitle()));
			}
		} else if (R.id.publish == v.getId()) {
			if (canPublish) {
				PublishProductActivity.start(this, product, dockType);				
			} else {
				Toast.makeText(this, R.string.msg_invalid_phone, Toast.LENGTH_SHORT).show();
			}
		} else if (R.id.action == v.getId()) {
			showDeleteConfirm();
		} else if (R.id.likeLayout == v.getId()) {
			// The try-later toast comes before the canPublish check, so it shows even for users
			// who could not vote anyway.
			if (voteEnabled) {
				if (canPublish) {
					onVoteClick(true);					
				}
			} else {
				Toast.makeText(this, R.string.msg_try_later, Toast.LENGTH_SHORT).show();
			}
		} else if (R.id.dislikeLayout == v.getId()) {
			if (voteEnabled) {
				if (canPublish) {
					onVoteClick(false);					
				}
			} else {
				Toast.makeText(this, R.string.msg_try_later, Toast.LENGTH_SHORT).show();
			}
		} else if (R.id.commentLayout == v.getId()) {
			toggleCommentPanel(true);
			// The comment bar opens the panel for a top-level comment, so any reply target is
			// cleared.
			setReplyTarget(null, null);
		} else if (R.id.send == v.getId()) {
			MiscUtils.hideKeyboard(this);		
			// The keyboard is hidden before the check, so an empty send closes it and shows a
			// toast without sending.
			if (TextUtils.isEmpty(commentEdit.getText().toString())) {
				Toast.makeText(this, R.string.msg_comment_empty, Toast.LENGTH_SHORT).show();
			} else {
				submitComment();				
			}
		} else if (R.id.reportBtn == v.getId()) {
			showReportMenu();
		}
	}
	
	/**
	 * The extra keys must match those read back in readIntent.
	 */
	public static void start(Context context, SessionInfo sessionInfo, boolean canSeeMore, int dockType) {
		Bundle extras = new Bundle();
		extras.putSerializable("productInfo", sessionInfo);
		extras.putBoolean("canSeeMore", canSeeMore);
		extras.putInt("dockType", dockType);
		IntentHelper.startActivity(context, ProductDetailActivity.class, extras);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.title_product_detail));
		setContentView(R.layout.activity_product_detail);
		// readIntent must run before initViews, because dockType and canSeeMore choose which views
		// are visible; initViews must run before the loads, because loadDetail writes into
		// descriptionView.
		readIntent();
		initViews();
		loadDetail();
		loadComments();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pending requests are cancelled so their callbacks don't update this activity's views
		// after it is destroyed.
		if (detailRequest != null && !detailRequest.isCanceled()) {
			detailRequest.cancel();
		}
		
		if (commentRequest != null && !commentRequest.isCanceled()) {
			commentRequest.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		  
		// The shared reloadDetail flag is reset before reloading so the detail reloads once; only
		// dockType 1 or 2 reacts to it.
		if (AppSettings.getInstance().reloadDetail && (2 == dockType || 1 == dockType)) {
			AppSettings.getInstance().reloadDetail = false;			
			loadDetail();
		}
	}

	private void readIntent() {
		Bundle extras = getIntent().getExtras();
		// Without extras, product stays null, canSeeMore false and dockType 0; a missing product
		// alone becomes an empty SessionInfo.
		if (extras != null) {
			product = (SessionInfo) extras.getSerializable("productInfo");
			if (product == null) {
				product = new SessionInfo();
			}
			
			canSeeMore = extras.getBoolean("canSeeMore");
			dockType = extras.getInt("dockType");
		}
	}
	
	private void initViews() {
		nameView = (TextView) findViewById(R.id.name);
		priceView = (PriceTextView) findViewById(R.id.price);
		statusView = (TextView) findViewById(R.id.status);
		sellerNameView = (TextView) findViewById(R.id.sellerName);
		dockView = (TextView) findViewById(R.id.dock);		
		sellerAvatar = (ImageView) findViewById(R.id.icon);
		chatIcon = (ImageView) findViewById(R.id.chat);
		descriptionView = (TextView) findViewById(R.id.desc);
		listView = (LinearListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.emptyIndicator);
		publishButton = (TextView) findViewById(R.id.publish);
		actionButton = (TextView) findViewById(R.id.action);
		pager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.pageIndicator);
		
		commentPanel = findViewById(R.id.commentPanel);
		commentEdit = (EditText) findViewById(R.id.comment);
		sendButton = (TextView) findViewById(R.id.send);		
		reportButton = findViewById(R.id.reportBtn);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		findViewById(R.id.likeLayout).setOnClickListener(this);
		findViewById(R.id.dislikeLayout).setOnClickListener(this);
		findViewById(R.id.commentLayout).setOnClickListener(this);
		findViewById(R.id.root).getViewTreeObserver().addOnGlobalLayoutListener(this);
		likeIcon = (ImageView) findViewById(R.id.likeIcon);		
		dislikeIcon = (ImageView) findViewById(R.id.dislikeIcon);
		likeCount = (TextView) findViewById(R.id.likeCount);
		dislikeCount = (TextView) findViewById(R.id.dislikeCount);
		scrollView.setOnTouchListener(this);
		sendButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);		
		// The adapter shares the comments list, so changes to that list show after
		// listView.reload().
		commentAdapter = new CommentAdapter(this, comments, this);
		listView.setAdapter(commentAdapter);
		
		// dockType 3 swaps the contact bar for the bottom bar and report button; the action
		// button's listener is still set but its label stays from the layout.
		if (3 == dockType) {
			findViewById(R.id.contactContent).setVisibility(View.GONE);
			findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);
			reportButton.setVisibility(View.VISIBLE);
			reportButton.setOnClickListener(this);
		} else {
			findViewById(R.id.contactContent).setVisibility(View.VISIBLE);
			findViewById(R.id.bottomLayout).setVisibility(View.GONE);
			// dockType 1 labels the action button as modify; every other non-3 type labels it as
			// delete.
			actionButton.setText(1 == dockType ? R.string.label_modify : R.string.label_delete_product);
		}
		
		dockView.setOnClickListener(this);
		sellerAvatar.setOnClickListener(this);
		chatIcon.setOnClickListener(this);
		toggleDockViews(canSeeMore);
		// Shows the loading text until the comment request fills the list.
		resetComments();
	}
	
	/**
	 * Fills the views from product; imageAdapter is created here, so updateIndicator, which reads
	 * its count, must run after it.
	 */
	final void bindProduct() {
		nameView.setText(product.getTitle());
		priceView.setPrice(product.getPrice());
		descriptionView.setText(product.getDescription());
		UserProfile profile = product.getOwner();
		String mobile = profile.getPhone();
		String nickname = profile.getName();
		sellerNameView.setText(mobile);
		// Shows the name unless it equals the phone, in which case the online label is
		// shown instead.
		statusView.setText(nickname == null || !nickname.equals(mobile) ? nickname : getString(R.string.label_online));
		
		// Friend levels 2 and 3 append a bracketed tag at 75% text size after the status text.
		if (profile.getFriendLevel() == 2) {
			// The span covers the whole tag, from 0 to its length, so only the appended part is
			// shrunk.
			SpannableString tag = new SpannableString("(" + profile.getShareFriendName() + getString(R.string.label_mobile) + ")");
			tag.setSpan(new RelativeSizeSpan(0.75f), 0, tag.length(), 
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			
			statusView.append(tag);
		} else if (profile.getFriendLevel() == 3) {
			SpannableString tag = new SpannableString("(" + getString(R.string.label_weiman) + ")");
			tag.setSpan(new RelativeSizeSpan(0.75f), 0, tag.length(), 
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			
			statusView.append(tag);
		}
		
		// A new adapter is built on each bind, so a reload after onResume replaces the old images.
		imageAdapter = new ImagePagerAdapter(this, product.getImageUrls());
		pager.setAdapter(imageAdapter);
		pageIndicator.setViewPager(pager);
		updateIndicator();
	}
	
	private void loadDetail() {
		setLoading(true);
		// The description shows a loading text in the hint color until the detail arrives.
		descriptionView.setText(R.string.label_loading);
		descriptionView.setTextColor(getResources().getColor(R.color.text_hint));

		if (detailRequest != null && !detailRequest.isCanceled()) {
			detailRequest.cancel();			
		}
		
		String url = ApiUrl.buildUrl("/detail");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			// A null product is sent with an empty product id instead of failing here.
			data.put("productId", product == null ? "" : product.getProductId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		detailRequest = ApiClient.post(url, data, new ProductDetailLoadCallback(this, this), false, false);		
	}
	
	private void loadComments() {
		String url = ApiUrl.buildUrl("/get_comment");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			data.put("productId", product.getProductId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		commentRequest = ApiClient.post(url, data, 
				new ProductCommentsLoadCallback(this, this), false, false);
	}
	
	private void updateIndicator() {
		// The indicator appears only for two or more images; INVISIBLE keeps its space so the
		// layout doesn't jump.
		if (imageAdapter.getCount() > 1) {
			pageIndicator.setVisibility(View.VISIBLE);
			pageIndicator.invalidate();
		} else {
			pageIndicator.setVisibility(View.INVISIBLE);			
		}		
	}

	final void updateEmptyView() {	
		// Called again after the comments change, replacing the loading text set in resetComments.
		if (comments.isEmpty()) {
			emptyView.setText(R.string.msg_product_comment_empty);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);			
		}
	}

	private void resetComments() {
		emptyView.setText(R.string.label_loading);
		emptyView.setVisibility(View.VISIBLE);
		comments.clear();
		listView.reload();
	}
	
	private void showDeleteConfirm() {
		// dockType 1 uses the first confirm message and all others use the second.
		DialogFactory.createThreeButtonDialog(this, null, 
				getString(1 == dockType ? R.string.msg_delete_product_confirm : R.string.msg_delete_product_confirm2), 
				null, null, new ProductDetailDialogListener(this)).show();				
	}

	/**
	 * An empty phone means a top-level comment with an empty hint.
	 */
	private void setReplyTarget(String phone, String name) {
		CharSequence hint = commentEdit.getHint();
		// Example: a phone gives the reply-to label plus the name ContactLoader resolves, then a
		// colon; an empty or null phone gives an empty hint.
		String hintString = TextUtils.isEmpty(phone) ? "" : getString(R.string.label_reply_to) + ContactLoader.resolveName(this, phone, name) + ":";
		
		// The draft is cleared only when the hint changes target, such as from top-level to a
		// reply or between two people, so it isn't sent to the wrong target; reopening for the
		// same target keeps it.
		if ((!TextUtils.isEmpty(hint) && !hint.equals(hintString))
				|| (TextUtils.isEmpty(hint) && !TextUtils.isEmpty(hintString))) {
			commentEdit.setText("");
			replyTo = replyToName = "";
		}

		commentEdit.setHint(hintString);		
		replyTo = phone;
		replyToName = name;
	}

	final void toggleCommentPanel(boolean show) {
		if (show) {
			commentPanel.setVisibility(View.VISIBLE);
			commentEdit.requestFocus();
			MiscUtils.showKeyboard(this, commentEdit);
			// Scrolling is posted 200 ms later rather than done now, after the panel and keyboard
			// have been asked to appear.
			scrollView.postDelayed(new ProductDetailScrollTask(this), 200);
			
			// For dockType 1 and 2 the contact bar is hidden while the panel is open and shown
			// again when it closes.
			if (2 == dockType || 1 == dockType) {				 
				findViewById(R.id.contactContent).setVisibility(View.GONE);
			}
		} else {
			MiscUtils.hideKeyboard(this);
			commentEdit.clearFocus();			
			commentPanel.setVisibility(View.GONE);
			
			if (2 == dockType || 1 == dockType) {
				findViewById(R.id.contactContent).setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void submitComment() {
		String url = ApiUrl.buildUrl("/upload_comment");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			data.put("productId", product.getProductId());
			// A null reply target is sent as an empty "to", which is how a top-level comment is
			// submitted.
			data.put("to", replyTo == null ? "" : replyTo);
			data.put("content", commentEdit.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiClient.post(url, data, new ProductCommentSubmitCallback(this, this), false, true);
	}

	private void showCommentMenu(RegionInfo info, int position, boolean showDelete) {
		if (info != null) {
			// Reply is always item 0 and delete, when offered, is item 1.
			String[] items = showDelete ? new String[]{ getString(R.string.label_reply), getString(R.string.label_delete)} :
				new String[] { getString(R.string.label_reply) };
			new AlertDialog.Builder(this).setItems(items, new ProductOptionClickListener(this, info, position)).create().show();
		}
	}

	private void showReportMenu() {
		// Offers five fixed report reasons; the item listener receives the picked button and is
		// expected to call report.
		ActionSheetBuilder.create(this, getSupportFragmentManager())
									.setTitle(R.string.label_report_title)
				 					.addButtons("色情", "辱骂", "广告", "欺诈", "其它")
				 					.setCancelable(true)
				 					.setItemListener(new ProductDetailViewListener(this))
				 					.show();
	}

	void report(int type) {
		String url = ApiUrl.buildUrl("/report");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			data.put("productId", product.getProductId());
			data.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Stored in detailRequest, so a later loadDetail or onDestroy cancels a pending report.
		detailRequest = ApiClient.post(url, data, 
				new ProductDetailEmptyCallback(this, this), true, true);
	}

	void setShelve(Dialog progress, boolean shelve) {
		String url = ApiUrl.buildUrl("/set_shelve");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			data.put("productId", product.getProductId());
			// Shelving sends status 0 and unshelving sends status 1.
			data.put("status", shelve ? 0 : 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The progress dialog and the shelve choice go to the callback, which receives the
		// server's result.
		ApiClient.post(url, data, new ProductFollowCallback(this, this, progress, shelve), false, true);
	}

	private void showNotice(UserProfile profile) {
		if (profile != null) {
			// Shows a one-button confirm dialog; nothing is shown for a null profile.
			DialogFactory.createDialogWithListener(this, null, 
				getString(R.string.msg_accept_product_confirm), "确定", new ProductDetailCancelListener(this)).show();
		}
	}

	void deleteComment(String id, int position) {
		String url = ApiUrl.buildUrl("/delete_comment");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			data.put("commentId", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The row position goes to the callback so it can act on that row of the list after the
		// server replies.
		ApiClient.post(url, data, new ProductCommentDeleteCallback(this, this,
				position), false, true);
	}

	private void updateVote(int state) {
		voteEnabled = false;
		// State -1 withdraws a vote through the delete endpoint with no type; 1 (like) or 0
		// (dislike) goes to the upload endpoint as the type.
		String url = ApiUrl.buildUrl(-1 == state ? "/delete_updown" : "/upload_updown");
		JSONObject data = new JSONObject();
		try {
			data.put("sessionToken", LTWApplication.getUserId());
			data.put("productId", product.getProductId());

			if (-1 != state) {
				data.put("type", state);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// If building the JSON fails, voting is re-enabled here, and the request is still
			// sent.
			voteEnabled = true;
		}
		
		ApiClient.post(url, data, 
				new ProductDetailFlagCallback(this, this), false, false);		
	}

	private void toggleDockViews(boolean visible) {
		findViewById(R.id.dock).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.buyBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Clicking the current vote withdraws it; clicking the other vote switches. Example: voteState
	 * 0 and like clicked sends 1, lowers dislike by one, raises like by one and sets voteState to
	 * 1.
	 */
	private void onVoteClick(boolean like) {
		if (like) {
			if (1 == voteState) {
				updateVote(-1);
				updateVoteCount(true, false);
				voteState = -1;
			} else if (voteState == 0) {
				updateVote(1);			
				updateVoteCount(false, false);			
				updateVoteCount(true, true);			
				voteState = 1;							
			} else {
				updateVote(1);
				updateVoteCount(true, true);			
				voteState = 1;
			}
		} else {
			if (1 == voteState) {
				updateVote(0);				
				updateVoteCount(true, false);			
				updateVoteCount(false, true);			
				voteState = 0;			
			} else if (voteState == 0) {
				updateVote(-1);
				updateVoteCount(false, false);			
				voteState = -1;
			} else {
				updateVote(0);							
				updateVoteCount(false, true);			
				voteState = 0;
			}			
		}
	}

	void updateVoteIcons(boolean like, boolean set) {
		if (like) {
			likeIcon.setImageResource(set ? R.drawable.like_pressed : R.drawable.like);
		} else {
			dislikeIcon.setImageResource(set ? R.drawable.dislike_pressed : R.drawable.dislike);												
		}
	}

	private void updateVoteCount(boolean like, boolean add) {
		TextView view = like ? likeCount : dislikeCount;
		try {
			// Example: count "5" becomes "6" when adding and "4" when removing; text that isn't a
			// number is left as is.
			int value = Integer.parseInt(view.getText().toString());
			view.setText(String.valueOf(add ? value + 1 : value - 1));
		} catch (Exception e) {
		}

		// The icon is updated even when parsing fails: highlighted when adding a vote and plain
		// when removing one.
		updateVoteIcons(like, add);
	}
}
