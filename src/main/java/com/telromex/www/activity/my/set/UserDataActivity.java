/*
 * Shows the signed-in user's profile (nickname, mobile, re_username and avatar) and lets the user
 * replace the avatar. The fields are reloaded from AppUtil.getUserInfo() on each onResume. A
 * nickname changed on the screen opened from the nickname row therefore shows when the user
 * returns. An avatar change runs in a fixed order: pick one gallery image, preview it locally,
 * upload the file, then post the returned URL to user/edit. Only after that post succeeds is the
 * shared userInfo bean updated and handed back to AppUtil.
 */
package com.telromex.www.activity.my.set;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.UserInfoBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.GlideEngine;
import com.telromex.www.util.UploadFilesNetwork;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONException;

public class UserDataActivity extends BaseActivity {
    private RelativeLayout rlAvatar;
    private LinearLayout llNickname;
    private RoundedImageView ivAvatar;
    private TextView tvNickname;
    /**
     * Replaced on every onResume. edit's success callback changes its avatar and saves it, so it
     * must already be loaded before an upload starts.
     */
    UserInfoBean userInfo;
    private ImageView imageView;
    /**
     * imagePath is the local path of the picked image and is read by upload(). fileUrl is the
     * server URL parsed from the upload response.
     */
    private String imagePath, fileUrl;
    private LinearLayout llPhone;
    private TextView tvPhone;
    private LinearLayout llTj;
    private TextView tvTj;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume writes into these views, and Android calls onCreate before onResume, so the
        // lookups are done by then.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = AppUtil.getUserInfo();
        tvNickname.setText(userInfo.getNickname());
        tvPhone.setText(userInfo.getMobile());
        tvTj.setText(userInfo.getRe_username());
        // The same default image is used as placeholder and error image, so a missing or
        // unloadable avatar URL shows the default avatar.
        Glide.with(mContext).load(userInfo.getAvatar())
                .placeholder(R.mipmap.wd_mrtx)
                .error(R.mipmap.wd_mrtx).into(ivAvatar);
    }

    private void initView() {
        setTitle("个人资料");
        rlAvatar = findViewById(R.id.rl_avatar);
        llNickname = findViewById(R.id.ll_nickname);
        // Only the avatar and nickname rows get click listeners, so the phone and tj rows are
        // display-only.
        rlAvatar.setOnClickListener(this);
        llNickname.setOnClickListener(this);
        ivAvatar = findViewById(R.id.iv_avatar);
        imageView = findViewById(R.id.imageView);
        tvNickname = findViewById(R.id.tv_nickname);
        llPhone = findViewById(R.id.ll_phone);
        tvPhone = findViewById(R.id.tv_phone);
        llTj = findViewById(R.id.ll_tj);
        tvTj = findViewById(R.id.tv_tj);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_avatar:
                // maxSelectNum(1) allows a single pick, so result.get(0) is the whole selection.
                // onCancel does nothing and the avatar stays as it was.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                imagePath = result.get(0).getRealPath();
                                // The local file is previewed before the upload finishes. If the
                                // upload or edit fails, the preview stays until the next onResume
                                // reloads the stored avatar.
                                Glide.with(mContext).load(imagePath)
                                        .placeholder(R.mipmap.wd_mrtx)
                                        .error(R.mipmap.wd_mrtx).into(ivAvatar);
                                // upload() reads the imagePath field, so it has to be assigned
                                // first.
                                upload();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.ll_nickname:
                startIntent(ChangeNickNameActivity.class);
                break;
        }
    }

    private void upload() {
        UploadFilesNetwork network = new UploadFilesNetwork() {
            @Override
            public void onOK(String response) {
                Log.e("qth", response);
                JsonData json = JsonData.create(response);
                try {
                    // The stored URL is element 0 of data.prefix. If that element is absent,
                    // getString(0) throws JSONException, edit() is never called, and the upload
                    // fails as onFail shows it.
                    fileUrl = json.optJson("data").optJson("prefix").optArrayOrNew().getString(0);
                    edit(fileUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFail("上传错误");
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                dismissLoading();
            }
        };
        // Sends the local file at imagePath. The server reply arrives in onOK, and a failure
        // arrives in onFail.
        network.request("https://api.app.example/api/v1/upload", imagePath);
    }

    /**
     * Posts {"avatar": url}. Nothing is changed locally unless the server accepts it.
     */
    private void edit(String url) {
        JsonData json = JsonData.newMap();
        json.put("avatar", url);
        BaseNetwork baseNetwork = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                // Each of the three callbacks dismisses the loading state, so it ends whatever the
                // outcome.
                dismissLoading();
                showToast("修改成功");
                // Updates the in-memory bean first and then passes it to AppUtil.setLoginInfo,
                // which is the counterpart of the getUserInfo read in onResume.
                userInfo.setAvatar(url);
                AppUtil.setLoginInfo(userInfo);
                Glide.with(mContext).load(url)
                        .placeholder(R.mipmap.wd_mrtx)
                        .error(R.mipmap.wd_mrtx).into(ivAvatar);
            }

            @Override
            public void onBaseError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                dismissLoading();
                showToast(msg);
            }
        };
        baseNetwork.post(mContext, "https://api.app.example/api/v1/user/edit", json);
    }
}
