/*
 * Lets the user pick a strategy value from 1 to 3, starting from the value in the application's
 * user info. The choice is saved with the header's "保存" text button. Each option click updates
 * strategy and redraws the three check marks. Saving posts sessionToken and phoneStrategy to
 * /update_information through ApiClient, and PhoneStrategyCallback handles the reply.
 */
package com.ralmedor.app.activity;

import android.os.Bundle;
import android.view.View;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.model.FileInfo;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机入库选项界面
 */
public class PhoneStrategyActivity extends BaseActivity {

	int strategy;
	private View optionOne, optionTwo, optionThree;
	private View checkOne, checkTwo, checkThree;
	private com.android.volley.Request saveTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_strategy);
		setTitleRes(R.string.phone_strategy_title);
		FileInfo user = LTWApplication.getInstance().getUserInfo();
		// Read before initViews, because updateChecks there shows the mark for this value. A value
		// outside 1 to 3 shows no mark at all.
		strategy = user.getPhoneStrategy();
		initViews();
	}

	private void initViews() {
		optionOne = findViewById(R.id.phone_strategy_option_one);
		optionTwo = findViewById(R.id.phone_strategy_option_two);
		optionThree = findViewById(R.id.phone_strategy_option_three);

		checkOne = findViewById(R.id.phone_strategy_check_one);
		checkTwo = findViewById(R.id.phone_strategy_check_two);
		checkThree = findViewById(R.id.phone_strategy_check_three);

		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);

		showRightText("保存");
		setRightTextListener(this);
		updateChecks();
	}

	private void updateChecks() {
		// INVISIBLE rather than GONE keeps each row's layout the same whether it is checked or
		// not.
		checkOne.setVisibility(strategy == 1 ? View.VISIBLE : View.INVISIBLE);
		checkTwo.setVisibility(strategy == 2 ? View.VISIBLE : View.INVISIBLE);
		checkThree.setVisibility(strategy == 3 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.phone_strategy_option_one:
			strategy = 1;
			updateChecks();
			break;
		case R.id.phone_strategy_option_two:
			strategy = 2;
			updateChecks();
			break;
		case R.id.phone_strategy_option_three:
			strategy = 3;
			updateChecks();
			break;
		case R.id.fragment_header_right_text:
			saveStrategy();
			break;
		default:
			break;
		}

	}

	private void saveStrategy() {
		// A request still pending from an earlier tap is cancelled first, so only the latest
		// choice is in flight.
		if (saveTask != null && !saveTask.isCanceled()){
			saveTask.cancel();
		}
		String url = ApiUrl.buildUrl("/update_information");
		JSONObject params = new JSONObject();
		try {
			params.put("sessionToken", LTWApplication.getUserId());
			params.put("phoneStrategy", strategy);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		saveTask = ApiClient.post(url, params, new PhoneStrategyCallback(this, this),
				true, true);
	}

}
