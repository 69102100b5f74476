/*
 * Shows a paged, searchable list of users who can be invited, with a refresh layout from the base
 * class. Each resume reloads page 1 and also fetches the manual text and the expiry time.
 * Searching from the keyboard or the search icon resets to page 1 and sends the edit box text as
 * keywords. Tapping a row child whose invitation is 0 asks for confirmation, then posts an open
 * request, and reloads page 1 on success.
 */
package com.telromex.www.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.InvitationAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.InvitationBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseRefreshActivity {

	public ImageView ivBack;
	public ImageView ivMsg;
	private InvitationAdapter adapter ;
	/**
	 * After each load this points at the adapter's data, so click positions index the same rows
	 * the adapter shows.
	 */
	List<InvitationBean> list=new ArrayList<>();
	private LinearLayout llTime;
	private RoundLinearLayout llSearch;
	private TextView tvTime;

	private EditText edContent;

	/**
	 * Empty until getManual succeeds; clicks on tv_gz are ignored while it is empty.
	 */
	private String manual= "";
	public ImageView ivSeach;
	private TextView tvGz;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_invitation;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen always restarts from page 1, so status changes made elsewhere
		// show up.
		mPage = 1;
		getData(true);
		getManual();
		getLoseTime();
	}

	@Override
	protected void onSettingBaseActivity() {
		super.onSettingBaseActivity();
		setTitleBarEnable(false);
	}

	private void initView() {
		llSearch = findViewById(R.id.ll_search);
		edContent = findViewById(R.id.ed_content);
		edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Only the search action is handled; other actions return false and keep their
				// default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					mPage = 1;
					getData(true);
					AppUtil.hideSoftInput(textView);
					return true;
				}
				return false;
			}
		});

		ivMsg = findViewById(R.id.iv_msg);
		ivBack = findViewById(R.id.iv_back);
		ivSeach = findViewById(R.id.iv_seach);


		ivBack.setOnClickListener(this);
		ivMsg.setOnClickListener(this);
		ivSeach.setOnClickListener(this);

		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		adapter = new InvitationAdapter(R.layout.item_invitation, list, this);
		recyclerview.setAdapter(adapter);

		adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				// Only rows whose invitation is 0 get the confirm dialog; taps on other rows do
				// nothing.
				if (list.get(position).getInvitation()==0){
					String msg="确定邀请"+list.get(position).getUsername()+"开通追息课程吗？";
					BaseDialog.showincitationDialog(InvitationActivity.this, msg, new BaseDialog.OnClickListener() {
						@Override
						public void onClick() {
							// The id is read from the list when the user confirms, using the
							// position that was tapped.
							open(list.get(position).getId());
						}
					});
				}

			}
		});

		llTime = findViewById(R.id.ll_time);
		tvTime = findViewById(R.id.tv_time);
		tvGz = findViewById(R.id.tv_gz);

		tvGz.setOnClickListener(this);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.iv_msg:
				startActivity(new Intent(InvitationActivity.this, OrderActivity.class));
				break;
			case R.id.iv_seach:
				mPage = 1;
				getData(true);
				AppUtil.hideSoftInput(edContent);
				break;

			case R.id.iv_back:
				finish();
				break;

			case R.id.tv_gz:
				if (TextUtils.isEmpty(manual)){
					return;
				}
				BaseDialog.showInvitationDialog(InvitationActivity.this, manual);
				break;
		}
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout r) {
		super.onRefresh(r);
		// Refresh passes true and load-more passes false; the flag is handed on to setRefreshData
		// to tell the two apart.
		getData(true);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout r) {
		super.onLoadMore(r);
		getData(false);
	}

	private void getData(boolean refresh) {
		JsonData data = JsonData.newMap();
		data.put("page", mPage);
		// Keywords are the raw box text, so an empty box sends an empty string.
		data.put("keywords", edContent.getText().toString());
		new BaseNetwork() {
			@Override
			public void onBaseOK(JsonData data) {
				list = GsonUtil.ToList(data.optJson("data").optString("list"), InvitationBean.class);
				setRefreshData(refresh, adapter, list);
				// Repoints the field at the adapter's full data rather than just the page just
				// parsed.
				list = adapter.getData();
			}

			@Override
			public void onBaseError(String code, String msg) {
				showToast(msg);
				// Both finish calls are made because this callback does not know whether a refresh
				// or a load-more was running.
				refreshRefresh.finishRefresh(false);
				refreshRefresh.finishLoadMore(false);
			}

			@Override
			public void onBaseFail(String msg, Exception e) {
				showToast(msg);
				refreshRefresh.finishRefresh(false);
				refreshRefresh.finishLoadMore(false);
			}
		}.post(mContext, "https://api.sample.example/api//v2/course/invitation", data);
	}

	private void open(int id) {
		JsonData data = JsonData.newMap();
		data.put("user_id", id);
		new BaseNetwork() {
			@Override
			public void onBaseOK(JsonData data) {
				showToast("开通成功");
				mPage = 1;
				// Reloads from page 1 so the opened user's row shows its new status.
				getData(true);
			}

			@Override
			public void onBaseError(String code, String msg) {
				showToast(msg);
			}

			@Override
			public void onBaseFail(String msg, Exception e) {
				showToast(msg);
			}
		}.post(mContext, "https://api.sample.example/api/v2/course/open", data);
	}

	private void getManual() {
		JsonData data = JsonData.newMap();
		new BaseNetwork() {
			@Override
			public void onBaseOK(JsonData data) {
				manual = data.optJson("data").optString("manual");
			}

			@Override
			public void onBaseError(String code, String msg) {
				showToast(msg);
			}

			@Override
			public void onBaseFail(String msg, Exception e) {
				showToast(msg);
			}
		}.post(mContext, "https://api.sample.example/api/v2/course/manual", data);
	}

	private void getLoseTime() {
		JsonData data = JsonData.newMap();
		new BaseNetwork() {
			@Override
			public void onBaseOK(JsonData data) {
				// The expiry value is shown as the server returned it, with no formatting.
				tvTime.setText(data.optJson("data").optString("lose_time"));
			}

			@Override
			public void onBaseError(String code, String msg) {
				showToast(msg);
			}

			@Override
			public void onBaseFail(String msg, Exception e) {
				showToast(msg);
			}
		}.post(mContext, "https://api.sample.example/api/v2/course/lose_time", data);
	}
}
