/*
 * Runs a one-to-one chat with a support agent. On create, the screen subscribes to im_chatMsg
 * events and then sends a login and an agent request through SendMsg, using the admin_id extra. A
 * service event sets the agent id, avatar and title, then loads history through getData, which
 * inserts older pages above the current messages. Every other event is appended as a chat message.
 * Text goes out directly through SendMsg, while a gallery or camera image is first uploaded and
 * the returned path is sent as an image message.
 */
package com.telromex.www.activity.im;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.ChatAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.ChatBean;
import com.telromex.www.im.SendMsg;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.GlideEngine;
import com.telromex.www.util.UploadFilesNetwork;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {

    private RecyclerView recyclerview;
    private List<ChatBean> list = new ArrayList<>();
    private ChatAdapter adapter;
    private RoundTextView rtvSend;
    private EditText edMsg;
    private SmartRefreshLayout refreshLayout;
    private ImageView ivJia;
    private LinearLayout llBon;
    private ImageView ivXiangji;
    private ImageView ivXiangce;
    /**
     * This is 0 when the intent has no extra. It is replaced by the agent id from each service
     * event, and later text and image messages go to the replacement.
     */
    private int admin_id = 0;
    private String msgComment = "";
    private String imagePath;
    /**
     * History page to request. Page 1 is the newest; each pull-down raises it by one, and a failed
     * pull lowers it back.
     */
    private int page = 1;
    /**
     * Server path of the last uploaded image, taken from the upload response.
     */
    private String im_image ;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the subscription below, because the event handler uses adapter
        // and recyclerview.
        initView();

        admin_id = getIntent().getIntExtra("admin_id", 0);

        // Registered before the two sends below, so replies to them already have a handler.
        mRxManager.on("im_chatMsg", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ChatBean chatBean = GsonUtil.ToBean(s, ChatBean.class);
                if (chatBean.getType().equals("service")) {
                    admin_id = chatBean.getAdmin_id();
                    adapter.setLiftHearde(chatBean.getAvatar());
                    //客服上线，初始化消息
                    setTitle(chatBean.getUsername());
                    // Returning here keeps the service event itself from being added to the
                    // message list.
                    getData();
                    return;
                }
                //聊天消息
                adapter.addData(chatBean);
                adapter.notifyDataSetChanged();
                // Keeps the newest message in view after each incoming one.
                recyclerview.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        SendMsg.sendLogin();
        SendMsg.sendKefu(admin_id);

    }


    private void initView() {
        setTitle("聊天");

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(list);
        recyclerview.setAdapter(adapter);
        rtvSend = findViewById(R.id.rtv_send);
        rtvSend.setOnClickListener(this);
        edMsg = findViewById(R.id.ed_msg);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down loads older history rather than refreshing. The page is raised before
                // the request, and the error handlers lower it again.
                page++;
                getData();
            }
        });
        //禁用加载更多
        refreshLayout.setEnableLoadMore(false);

        ivJia = findViewById(R.id.iv_jia);
        llBon = findViewById(R.id.ll_bon);
        ivXiangce = findViewById(R.id.iv_xiangce);
        ivXiangji = findViewById(R.id.iv_xiangji);

        edMsg.setOnClickListener(this);
        ivJia.setOnClickListener(this);
        ivXiangce.setOnClickListener(this);
        ivXiangji.setOnClickListener(this);

        edMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the send button only while the box holds text and the plus button
                // otherwise, so the two never appear together.
                if (edMsg.getText().toString().length() > 0) {
                    ivJia.setVisibility(View.GONE);
                    rtvSend.setVisibility(View.VISIBLE);
                } else {
                    rtvSend.setVisibility(View.GONE);
                    ivJia.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ed_msg:
                // Tapping the input closes the extra panel and turns the plus icon back to its
                // resting angle.
                llBon.setVisibility(View.GONE);
                ivJia.setPivotX(ivJia.getWidth() / 2);
                ivJia.setPivotY(ivJia.getHeight() / 2);
                ivJia.setRotation(0);
                break;
            case R.id.iv_xiangce:
                llBon.setVisibility(View.GONE);
                //相册
                PictureSelector.create(ChatActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first pick is used; the gallery is limited to one image
                                // by maxSelectNum(1).
                                imagePath = result.get(0).getRealPath();
                                //上传图片并发送
                                upload();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.iv_xiangji:
                llBon.setVisibility(View.GONE);

                // A camera result follows the same path as a gallery pick: its real path is stored
                // and uploaded.
                PictureSelector.create(ChatActivity.this).
                        openCamera(PictureMimeType.ofAll())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                imagePath = result.get(0).getRealPath();
                                upload();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            case R.id.iv_jia:

                ivJia.setPivotX(ivJia.getWidth() / 2);
                ivJia.setPivotY(ivJia.getHeight() / 2);

                // Toggles the extra panel and tilts the plus icon 45 degrees while the panel is
                // open. The keyboard is hidden in both cases.
                if (llBon.getVisibility() == View.GONE) {
                    llBon.setVisibility(View.VISIBLE);
                    ivJia.setRotation(45);

                } else {
                    llBon.setVisibility(View.GONE);
                    ivJia.setRotation(0);
                }
                AppUtil.hideSoftInput(mContext, edMsg);

                break;
            case R.id.rtv_send:
                // Trimming means input made only of spaces counts as empty: it gets a toast and
                // nothing is sent.
                msgComment = edMsg.getText().toString().trim();
                if (TextUtils.isEmpty(msgComment)) {
                    showToast("请输入内容");
                    break;
                }
                SendMsg.sendText(SendMsg.getSendText(admin_id, msgComment));

                // The box is cleared only after the text has been handed to SendMsg.
                edMsg.setText("");


                break;
            default:
                break;

        }
    }

    /**
     * Posts admin_id and page, then inserts the returned messages at index 0, above those already
     * shown. Page 1 scrolls to the last item. Later pages scroll to size+2; for example, 20 older
     * messages put the view at position 22, just past the inserted block.
     */
    private void getData() {
        JsonData data = JsonData.newMap();
        data.put("admin_id",admin_id);
        data.put("page",page);

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // Called first on success, so the pull spinner stops whether or not a pull started
                // this request.
                refreshLayout.finishRefresh();
                List<ChatBean> older = GsonUtil.ToList(data.optJson("data").optString("list"), ChatBean.class);
                int size=older.size();
                list.addAll(0,older);
                adapter.setList(list);
                if(page==1){
                    recyclerview.scrollToPosition(adapter.getItemCount() - 1);

                }else {
                    recyclerview.scrollToPosition(size+2);
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                // Only a pull raised the page; the next pull asks for it again.
                if (refreshLayout.isRefreshing()) {
                    page--;
                }
                refreshLayout.finishRefresh(false);
            }


            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
                if (refreshLayout.isRefreshing()) {
                    page--;
                }
                refreshLayout.finishRefresh(false);
            }
        }.post(mContext, "https://api.example/api/v1/chat/index", data);


    }
    /**
     * Uploads imagePath, then sends the first entry of the data.prefix array as an image message
     * to admin_id. If that entry is missing, getString throws JSONException, which is caught and
     * shown as an upload error.
     */
    private void upload() {
        new UploadFilesNetwork() {
            @Override
            public void onOK(String data) {
                Log.e("qth",data);
                JsonData data1 = JsonData.create(data);
                try {
                    im_image = data1.optJson("data").optJson("prefix").optArrayOrNew().getString(0);
                    SendMsg.sendText(SendMsg.getSendImg(admin_id, im_image));

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("上传错误");
                }
            }

            @Override
            public void onFail(String msg) {
                // An upload failure only shows the message; no chat message is sent.
                showToast(msg);
            }

        }.request("https://api.example/api/v1/upload", imagePath);

    }
}
