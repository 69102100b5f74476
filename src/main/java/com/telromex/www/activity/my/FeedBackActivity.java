/*
 * Runs a feedback form: it loads the feedback type options from the server, lets the user pick up
 * to two gallery images, and submits the form after checking it. On submit it clears the old URLs,
 * starts one upload per picked image and counts pending uploads in listenerNum. Each upload adds
 * its returned URL to imageUrlList and decrements the counter. commit posts the form once the
 * counter reaches zero, or posts it at once when no image is picked. The list of picked images,
 * the URL list and the counter are shared by the click handler, the upload callbacks and commit.
 */
package com.telromex.www.activity.my;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.FeedBackImgAdapter;
import com.telromex.www.adapter.FeedBackTypeAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BaseBean;
import com.telromex.www.util.GlideEngine;
import com.telromex.www.util.UploadFilesNetwork;
import com.telromex.www.view.ScrollEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FeedBackActivity extends BaseActivity {

	private RecyclerView backTypeRecycler;
	private RecyclerView backImageRecycler;

	/**
	 * Current image picks; the picker result replaces it wholesale, it is passed back as
	 * selectionData so the picker reopens with these checked, and the submit loop reads each real
	 * path from it.
	 */
	private List<LocalMedia> list = new ArrayList<>();

	private FeedBackTypeAdapter typeAdapter;
	/**
	 * Type options from the page request; commit indexes it by the adapter's selected position, so
	 * it must be loaded before a submit.
	 */
	private List<BaseBean> typeList = new ArrayList<>();

	private FeedBackImgAdapter adapter;
	int maxSelectNum = 8;
	/**
	 * URLs returned by the uploads; cleared before each submit and sent as its toString form, e.g.
	 * two URLs become "[u1, u2]".
	 */
	private List<String> imageUrlList = new ArrayList<>();

	private RelativeLayout msgLayout;
	private ImageView fbIvBack;

	private LinearLayout parentLayout;

	private TextView textTitle;
	private TextView msgNum;

	private ScrollView feedBackScroll;
	private ScrollEditText backContent;
	private EditText textName;
	private EditText textPhone;

	private TextView commitButton;

	private ActivityResultLauncher<Intent> launcherResult;

	@Override
	protected int getLayout() {
		return R.layout.activity_feed_back;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setText below because textTitle is only assigned inside initView.
		initView();

		textTitle.setText("意见反馈");
		getData();

	}

	@Override
	protected void onSettingBaseActivity() {
		super.onSettingBaseActivity();
		setTitleBarEnable(false);
	}

	private void initView() {
		backTypeRecycler = findViewById(R.id.back_type_recycler);
		backImageRecycler = findViewById(R.id.back_image_recycler);

		backTypeRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
		typeAdapter = new FeedBackTypeAdapter(R.layout.item_feedback_type_layout,typeList,this);
		backTypeRecycler.setAdapter(typeAdapter);

		backImageRecycler.setLayoutManager(new GridLayoutManager(mContext,4));
		adapter = new FeedBackImgAdapter(mContext, new FeedBackImgAdapter.onAddPicClickListener() {
			@Override
			public void onAddPicClick() {
				// Opens the image-only gallery capped at two picks, preselecting the current list
				// so earlier picks stay checked.
				PictureSelector.create(FeedBackActivity.this)
						.openGallery(PictureMimeType.ofImage())
						.imageEngine(GlideEngine.createGlideEngine())
						.setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
						.selectionData(list)
						.isWeChatStyle(true)
						.isMaxSelectEnabledMask(true)
						.maxSelectNum(2)
						.isAndroidQTransform(true)
						.forResult(new OnResultCallbackListener<LocalMedia>() {
							@Override
							public void onResult(List<LocalMedia> result) {
								// The result replaces the whole list, so an image deselected in
								// the picker is dropped from the grid too.
								list=result;
								adapter.setList(list);
								adapter.notifyDataSetChanged();
							}

							@Override
							public void onCancel() {

							}
						});
			}

			@Override
			public void onShowPicClick(int position) {
                //预览图片
                PictureSelector.create(FeedBackActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, list);
			}
		});
		backImageRecycler.setAdapter(adapter);

		msgLayout = findViewById(R.id.msg_layout);
		fbIvBack = findViewById(R.id.fb_iv_back);

		msgLayout.setOnClickListener(this);
		fbIvBack.setOnClickListener(this);

		parentLayout = findViewById(R.id.parent_layout);

		textTitle = findViewById(R.id.text_title);
		msgNum = findViewById(R.id.msg_num);

		feedBackScroll = findViewById(R.id.feed_back_scroll);
		backContent = findViewById(R.id.back_content);
		textName = findViewById(R.id.text_name);
		textPhone = findViewById(R.id.text_phone);
		commitButton = findViewById(R.id.commit_button);

		commitButton.setOnClickListener(this);

	}

	private void getData(){

		JsonData data=JsonData.newMap();
		data.put("category","1");

		new BaseNetwork(){
			@Override
			public void onBaseOK(JsonData data) {

				// Types come from data.type; on error or failure only a toast is shown and
				// typeList stays empty.
				typeList= GsonUtil.ToList(data.optJson("data").optString("type"),BaseBean.class);

				typeAdapter.setList(typeList);

			}

			@Override
			public void onBaseError(String code, String message) {

				showToast(message);

			}

			@Override
			public void onBaseFail(String message, Exception e) {

				showToast(message);

			}
		}.post(mContext, "https://api.sample.example/api/v1/feedback/page",data);

	}

	private int listenerNum;
	/**
	 * listenerNum starts at the image count; e.g. with two images it goes 2, then 1 after the
	 * first upload, then 0 after the second, which triggers commit; an upload that fails never
	 * decrements it, so no commit follows.
	 */
	private void upLoadPhotoListener() {//每张图片上传完成后调用一次，全部完成后才提交
		listenerNum--;
		if (listenerNum == 0) {
			commit();
		}

	}

	private void commit(){

		JsonData data=JsonData.newMap();

		// Sends the id of the selected type, e.g. position 1 sends the second type's id.
		data.put("type",typeList.get(typeAdapter.getBackTextPosition()).getId());
		data.put("content",backContent.getText().toString().trim());
		data.put("name",textName.getText().toString().trim());
		data.put("mobile",textPhone.getText().toString().trim());
		// The image key is sent only when at least one upload returned a URL.
		if (imageUrlList.size()!=0){
			data.put("image",imageUrlList.toString());
		}


		new BaseNetwork(){
			@Override
			public void onBaseOK(JsonData data) {

				dismissLoading();
				showToast("反馈成功");

			}

			@Override
			public void onBaseError(String code, String message) {

				showToast(message);
				dismissLoading();

			}

			@Override
			public void onBaseFail(String message, Exception e) {

				showToast(message);
				dismissLoading();

			}
		}.post(mContext,"https://api.sample.example/api/v1/feedback/add",data);

	}

	private void upload(String path) {
		new UploadFilesNetwork() {

			@Override
			public void onOK(String response) {
				Log.e("qth",response);
				JsonData data=JsonData.create(response);

				if (imageUrlList == null) {
					imageUrlList = new ArrayList<>();
				}

				try {
					// The URL is element 0 of data.file; if that element is missing a
					// JSONException ends this path with a toast and no submit.
					String url =data.optJson("data").optJson("file").optArrayOrNew().getString(0);
					imageUrlList.add(url);
					upLoadPhotoListener();
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("上传错误");
					dismissLoading();
				}
			}

			@Override
			public void onFail(String message) {
					// Failure only hides the loading state; the counter is left unchanged, so no
					// submit follows.
					dismissLoading();
			}
		}.request("https://api.sample.example/api/v1/upload", path);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.msg_layout) {
			startIntent(FeedBackMsgActivity.class);
		} else if (id == R.id.fb_iv_back) {
			finish();
		} else if (id == R.id.commit_button) {

			// Checks run in order content, name, phone; the first empty field shows its toast and
			// stops the submit.
			if (backContent.getText()==null||TextUtils.isEmpty(backContent.getText().toString())){
				showToast("请填写反馈内容");
				return;
			}

			if (textName.getText()==null||TextUtils.isEmpty(textName.getText().toString())){
				showToast("请填写姓名");
				return;
			}

			if (textPhone.getText()==null||TextUtils.isEmpty(textPhone.getText().toString())){
				showToast("请填写手机号");
				return;
			}

			showLoading();
			// Drops URLs from an earlier attempt so a retry does not send them twice.
			imageUrlList.clear();
			if (list.size() > 0) {
				// The counter is set before any upload starts, so an early callback cannot reach
				// zero too soon.
				listenerNum = list.size();
				for (int i = 0; i < list.size(); i++) {
					upload(list.get(i).getRealPath());
				}
			}else {
				commit();
			}

		}
	}
}
