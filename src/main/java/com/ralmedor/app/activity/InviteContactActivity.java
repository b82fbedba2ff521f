/*
 * Lists phone contacts so the user can send an app-invite SMS, indexed by a letter side bar.
 * initViews sets up a non-selectable header, the side bar with its letter hint and an empty-text
 * placeholder, then starts InviteContactLoader on a new thread with this activity. fillSortLetters
 * gives each contact a pinyin spelling and a group label. onInvite sends the SMS with the
 * remote-config share text, or the built-in string when that text is empty.
 */
package com.ralmedor.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.adapter.InviteContactAdapter;
import com.ralmedor.app.adapter.OnInviteListener;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.view.letterlistview.PinyinComparator;
import com.ralmedor.app.view.letterlistview.PinyinUtils;
import com.ralmedor.app.view.letterlistview.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友界面
 */
public class InviteContactActivity extends BaseActivity implements OnInviteListener {

	private SideBar sideBar;
	ListView listView;
	TextView emptyText;
	private TextView letterHint;

	InviteContactAdapter contactAdapter;
	List contacts = new ArrayList();
	Handler handler = new InviteContactHandler(this);

	/**
	 * Side bar entries in display order: an up arrow, A to Z, "#" for names whose pinyin does not
	 * start with a Latin letter, and a final "友" entry.
	 */
	public final static String letters[] = { "↑", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z", "#" ,"友"};

	PinyinComparator sortComparator;
	private String shareText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(R.string.invite_firend);
		setContentView(R.layout.activity_contacts);
		initViews();
	}

	private void initViews() {
		sortComparator = new PinyinComparator();
		shareText = MobclickAgent.getConfigParams(this, "shareAppText");
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterHint = (TextView) findViewById(R.id.dialog);
		emptyText = (TextView) findViewById(R.id.no_data);
		listView = (ListView) findViewById(R.id.country_lvcountry);
		View header = LayoutInflater.from(this).inflate(R.layout.header_contacts, null);
		// Added as a non-selectable header, so ListView positions are one higher than adapter
		// positions.
		listView.addHeaderView(header, null, false);
		sideBar.setLetters(letters);
		sideBar.setTextView(letterHint);
		sideBar.setOnTouchingLetterChangedListener(new InviteLetterSelectListener(this));

		// Shows the loading text before the thread starts, so the screen is not blank while
		// contacts load.
		showErrorMessage(R.string.load_contact_progress);
		new Thread(new InviteContactLoader(this)).start();
	}
	
	final void fillSortLetters(){
		for(ContactInfo contact: (List<ContactInfo>) contacts){
			String sortString = PinyinUtils.getInstance().toPinyin(
					contact.getName());
			contact.setSortSpelling(sortString);
			
			// Contacts without a user id are grouped by the first letter of their pinyin. Every
			// contact with one shares the fixed "好友" label instead.
			if (TextUtils.isEmpty(contact.getUserId())){
				contact.setSortLetters(getSortLetter(sortString));
			}else{
				contact.setSortLetters("好友");
			}
		}
	}
	
	/**
	 * Example: "zhang" gives "Z", and "3dian" gives "#" because "3" fails [A-Z]. An empty or null
	 * spelling gives "".
	 */
	private String getSortLetter(String sortString) {
		String sortStr;
		if (TextUtils.isEmpty(sortString)){
			sortStr = "";
		} else {
			sortStr = sortString.substring(0, 1).toUpperCase();
			if (!sortStr.matches("[A-Z]")) {
				sortStr = "#";
			}
		}
		return sortStr;
	}

	@Override
	public void onInvite(ContactInfo contact) {
		if (contact != null){
			IntentHelper.sendSms(this, contact.getPhone(),TextUtils.isEmpty(shareText)? getString(R.string.share_app_text):shareText);
		}
	}
}
