/*
 * Shows the user's feedback messages: it posts a list request, shows the parsed items with an
 * empty view, and then sends a read request whose responses are ignored.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.FeedBackMsgAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMsgActivity extends BaseActivity {

	private RecyclerView recyclerview;
	private List<FeedBackMsgBean> list=new ArrayList<>();
	private FeedBackMsgAdapter adapter;
	@Override
	protected int getLayout() {
		return R.layout.activity_feed_back_msg;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
		getData();

	}

	private void initView(){

		setTitle("消息");

		recyclerview=findViewById(R.id.recyclerview);
		recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter starts with the empty list; rows appear only after the list request
		// succeeds.
		adapter=new FeedBackMsgAdapter(R.layout.item_feedback_msg_layout,list,mContext);
		recyclerview.setAdapter(adapter);

	}

	private void getData(){
		JsonData data=JsonData.newMap();
		data.put("category","1");

		new BaseNetwork(){
			@Override
			public void onBaseOK(JsonData data) {

				// The whole list is replaced by the parsed data array.
				list=GsonUtil.ToList(data.optString("data"),FeedBackMsgBean.class);

				adapter.setList(list);
				setEmptyView(adapter);
				adapter.notifyDataSetChanged();

				// The read request goes out only after a successful list load, not after an error
				// or failure.
				readDate();

			}

			@Override
			public void onBaseError(String code, String message) {

				showToast(message);

			}

			@Override
			public void onBaseFail(String message, Exception e) {

				showToast(message);

			}
		}.post(mContext, "https://api.sample.example/api/v1/feedback/list",data);

	}

	private void readDate(){
		// The read request is sent with an empty body.
		JsonData data=JsonData.newMap();
		new BaseNetwork(){

			@Override
			public void onBaseOK(JsonData data) {

			}

			@Override
			public void onBaseError(String code, String message) {

			}

			@Override
			public void onBaseFail(String message, Exception e) {

			}
		}.post(mContext, "https://api.sample.example/api/v1/feedback/read",data);
	}
}
