/*
 * Builds a share page. It loads a poster image from the server and keeps a share title and summary
 * that start with built-in defaults until a second request replaces them. Tapping the animated
 * image asks where to share. Both requests start from onCreate, and sharing then fetches a link
 * and hands the link, title, summary and chosen target to AppUtil.shareWeb. A share made before
 * the info reply arrives, or after that request fails, therefore uses the defaults.
 */
package com.telromex.www.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;
import com.telromex.www.view.BaseDialog;
import com.telromex.www.view.LoadingDialog;
import com.bumptech.glide.Glide;

public class ShareActivity extends BaseActivity {
    private ImageView ivImg, ivGif;
    private Bitmap bitmap;
    /**
     * Filled only by getShare's reply and passed straight on to shareWeb.
     */
    private String shareUrl = "";
    private String shareTitle = "领取新人红包";
    private String shareConnent = "观看视频帮好友助力";


    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
        getShareInfoData();

    }

    private void initView() {
        setTitle("分享省钱");
        ivImg = findViewById(R.id.iv_img);
        ivGif = findViewById(R.id.iv_gif);


        //分享
        ivGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.sharedPreferencesPutInt(AppConstants.WX_TYPE, 0);
                String[] item = {"好友", "朋友圈"};
                BaseDialog.showSelectDialog(ShareActivity.this, "分享到", new BaseDialog.OnitemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The dialog offers two entries, friends at 0 and moments at 1, and that
                        // index goes through getShare to shareWeb as the target type; any other
                        // position is ignored.
                        if (position < 2) {
                            getShare(position);

                        }


                    }
                }, item);
            }
        });
    }


    private void getData() {
        // Each of the three callbacks, success, error and failure, dismisses this dialog, so it
        // closes whichever way the request ends.
        LoadingDialog.getInstance().mShow(getSupportFragmentManager());
        JsonData data = JsonData.newMap();

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                LoadingDialog.getInstance().dismiss();
                String img = json.optJson("data").optString("image");
                GlideUtils.loadImage(mContext, img, ivImg);
                // The tappable image is loaded only after the page data succeeds, although its
                // click listener is already set in initView.
                Glide.with(mContext).load(R.mipmap.sharegg).into(ivGif);


            }

            @Override
            public void onBaseError(String code, String msg) {
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }

            @Override
            public void onBaseFail(String str, Exception e) {
                LoadingDialog.getInstance().dismiss();
                showToast(str);
            }
        }.post(mContext, "https://api.app.example/api/v1/share/page", data);
    }

    private void getShareInfoData() {
        JsonData data = JsonData.newMap();

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                // Overwrites the defaults on success; on an error or a failure the defaults stay
                // and only a toast appears.
                shareTitle = json.optJson("data").optString("share_title");
                shareConnent = json.optJson("data").optString("abstract");


            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String str, Exception e) {

                showToast(str);
            }
        }.post(mContext, "https://api.app.example/api/v1/share/info", data);
    }


    private void getShare(int type) {
        LoadingDialog.getInstance().mShow(getSupportFragmentManager());

        JsonData data = JsonData.newMap();

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData urljson) {
                LoadingDialog.getInstance().dismiss();
                // The link is read directly from data as a string, unlike the other replies, whose
                // fields sit nested under data.
                shareUrl = urljson.optString("data");
                AppUtil.shareWeb(mContext, type, shareUrl, shareTitle, shareConnent, null);

            }

            @Override
            public void onBaseError(String code, String msg) {
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }

            @Override
            public void onBaseFail(String str, Exception e) {
                LoadingDialog.getInstance().dismiss();
                showToast(str);
            }
        }.post(mContext, "https://api.app.example/api/v1/index/recomLoginUrl", data);
    }


}
