/*
 * Collects a star rating, some text and up to two gallery images, then posts them as a comment on
 * the order whose id arrives in the "order_id" extra. Tapping submit first uploads each chosen
 * image through UploadFilesNetwork. Each successful upload appends its returned path to
 * imageUrlList and counts down listenerNum, and the last one triggers setComment. With no images,
 * setComment runs at once. On success it posts the "commemt" RxBus event, which OrderActivity uses
 * to reload its list, and then closes.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.FeedBackImgAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.util.GlideEngine;
import com.telromex.www.util.UploadFilesNetwork;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderCommentActivity extends BaseActivity {
    private RatingBar ratingBar;
    private EditText edContent;
    private RecyclerView backImageRecycler;
    private FeedBackImgAdapter adapter;
    private Button bonFb;
    /**
     * Images picked in the gallery; each picker result replaces the whole list, and the list is
     * handed back to the picker as its preselection.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Number of uploads still outstanding; it is set to the image count before uploading and
     * decremented only on successful uploads.
     */
    private int listenerNum;
    private String order_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        order_id = getIntent().getStringExtra("order_id");
    }

    private void initView() {
        setTitle("发布评论");
        ratingBar = findViewById(R.id.ratingBar);
        edContent = findViewById(R.id.ed_content);
        backImageRecycler = findViewById(R.id.recyclerview);
        bonFb = findViewById(R.id.bon_fb);
        bonFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is required, but the rating and images are not; blank or whitespace-only
                // input stops here before any loading indicator is shown.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                showLoading();
                // Paths from an earlier submit attempt are cleared so that a retry does not send
                // them twice.
                imageUrlList.clear();
                if (list.size() > 0) {
                    // The counter must be set before any upload starts, since each completed
                    // upload decrements it.
                    listenerNum = list.size();
                    for (int i = 0; i < list.size(); i++) {
                        upload(list.get(i).getRealPath());
                    }
                } else {
                    setComment();
                }

            }
        });
        // 初始化Adapter
        backImageRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new FeedBackImgAdapter(mContext, new FeedBackImgAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // maxSelectNum(2) caps how many images can be attached, and selectionData(list)
                // opens the picker with the current choice already selected.
                PictureSelector.create(OrderCommentActivity.this)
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
                                // The result becomes the new selection, so deselecting an image in
                                // the picker also removes it here.
                                list = result;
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
            }
        });
        backImageRecycler.setAdapter(adapter);
    }

    private void setComment() {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("order_id", order_id);
        // getRating returns a float, so for example three and a half stars is sent as 3.5.
        jsonData.put("score", ratingBar.getRating());
        jsonData.put("content", edContent.getText().toString().trim());
        if (imageUrlList.size() != 0) {
            // The paths are sent as the list's toString text, e.g. two paths a and b become "[a,
            // b]"; the key is left out when no image was uploaded.
            jsonData.put("imageList", imageUrlList.toString());
        }
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                dismissLoading();
                showToast("评价成功");
                // Tells OrderActivity to reload its list before this screen finishes.
                RxBus.getInstance().post("commemt", "");
                finish();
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
        }.post(mContext, "https://api.app.example/api/v1/order/comment", jsonData);
    }

    private void upload(String file) {
        new UploadFilesNetwork() {
            @Override
            public void onOK(String result) {
                Log.e("qth", result);

                JsonData jsonData = JsonData.create(result);
                if (imageUrlList == null) {
                    imageUrlList = new ArrayList<>();
                }
                JSONArray jsonArray = null;
                try {
                    // The uploaded path is the first element of data → file in the response; a
                    // missing element makes getString throw, which is reported as an upload error.
                    jsonArray = jsonData.optJson("data").optJson("file").optArrayOrNew();
                    String imgPath = jsonArray.getString(0);
                    imageUrlList.add(imgPath);
                    // This upload is counted only after its path is stored, so setComment cannot
                    // run before every path is in the list.
                    upLoadPhotoListener();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("上传错误");
                    dismissLoading();
                }
            }

            @Override
            public void onFail(String errMsg) {
                // A failed upload only hides the loading indicator; listenerNum is not
                // decremented, so the comment is not sent for this attempt.
                dismissLoading();
            }
        }.request("https://api.app.example/api/v1/upload", file);
    }

    private void upLoadPhotoListener() {
        // For example, with two images listenerNum starts at 2; the first success leaves 1, and
        // the second reaches 0 and submits.
        listenerNum--;
        if (listenerNum == 0) {
            setComment();
        }
    }
}
