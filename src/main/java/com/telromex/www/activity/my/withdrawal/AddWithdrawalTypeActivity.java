/*
 * Form that adds a withdrawal account or edits an existing one. The "type" extra chooses the mode.
 * In add mode (0), the user picks a method from the list that getData loads, and its bank_id is
 * sent. In edit mode (1), the WithdrawalBean passed as "list" fills the form, the method is fixed,
 * and its id is sent. cate decides what is submitted: cate 1 sends the holder name, card number
 * and bank name typed in; any other cate sends bank_code, the URL of an uploaded payment-code
 * image. add validates the form, posts to the add or edit endpoint, and closes the screen on
 * success.
 */
package com.telromex.www.activity.my.withdrawal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.PayTypeBean;
import com.telromex.www.bean.WithdrawalBean;
import com.telromex.www.util.GlideEngine;
import com.telromex.www.util.UploadFilesNetwork;
import com.telromex.www.view.MyUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddWithdrawalTypeActivity extends BaseActivity {
    /**
     * Method names shown in the wheel, kept index-aligned with payTypeBeanList so that a wheel
     * position picks the matching bean.
     */
    List<String> ways = new ArrayList<>();
    List<PayTypeBean> payTypeBeanList = new ArrayList<>();
    private TextView tvWay;
    private LinearLayout llCode;
    private TextView tvUpload;
    private LinearLayout llCard;
    private EditText etName;
    private EditText etCardNo;
    private EditText etBank;
    private LinearLayout llImage;
    private ImageView imageView;
    private Button btConfirm;
    /**
     * Name of the chosen method. add refuses to submit while it is empty.
     */
    private String str_way;
    private WithdrawalBean mode;
    private File file;
    private int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_withdrawal_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 (add mode) when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        initView();
        if (type == 1) {
            // Must run after initView because it writes into the views found there.
            initEditView();
        } else {
            setTitle("添加提现方式");
        }
        getData();
    }

    private void initEditView() {
        setTitle("修改提现");
        mode = (WithdrawalBean) getIntent().getSerializableExtra("list");
        str_way = mode.getName();
        tvWay.setText(str_way);
        // A disabled view gets no clicks, so the method picker in onClick never opens in edit
        // mode.
        tvWay.setEnabled(false);
        // bank_code is not copied from mode here. For a code-type account, add only passes its
        // check after a new image has been uploaded.
        if (mode.getCate() != 1) {
            // Stores 2 for every non-card account rather than mode's own cate value.
            cate = 2;
            tvUpload.setText("重新上传");
            Glide.with(mContext).load(mode.getBank_code())
                    .placeholder(R.mipmap.placeholder)
                    .dontAnimate().into(imageView);
        } else {
            cate = 1;
            // Shows the card fields and hides the code upload and image, the same as choosing a
            // cate 1 method in the wheel.
            llCard.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            etName.setText(mode.getBank_user());
            etBank.setText(mode.getBank_name());
            etCardNo.setText(mode.getBank_number());
        }
    }

    private void initView() {
        tvWay = findViewById(R.id.tv_way);
        llCode = findViewById(R.id.ll_code);
        tvUpload = findViewById(R.id.tv_upload);
        llCard = findViewById(R.id.ll_card);
        etName = findViewById(R.id.et_name);
        etCardNo = findViewById(R.id.et_card_no);
        etBank = findViewById(R.id.et_bank);
        llImage = findViewById(R.id.ll_image);
        imageView = findViewById(R.id.imageView);
        btConfirm = findViewById(R.id.bt_confirm);
        tvWay.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
    }

    /**
     * imagePath is the picked local file. bank_code is the uploaded image URL that add sends for
     * non-card methods.
     */
    private String imagePath, bank_code;
    private Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * null until a method is picked or edit mode sets it. add checks str_way first, and str_way is
     * set at the same moment cate is.
     */
    private Integer cate;
    /**
     * Set only by a wheel choice and sent only in add mode.
     */
    private Integer bank_id;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_way:
                // Empty either because getData has not answered yet or because the server returned
                // no methods.
                if (ways.size() == 0) {
                    showToast("已没有选择提现方式");
                    return;
                }
                // position indexes ways and payTypeBeanList alike, since getData fills them in the
                // same order.
                MyUtil.alertBottomWheelOption(mContext, ways, new MyUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        if (ways.size() > 0) {
                            str_way = payTypeBeanList.get(position).getBank_name();
                            bank_id = payTypeBeanList.get(position).getBank_id();
                            tvWay.setText(str_way);
                            cate = payTypeBeanList.get(position).getCate();
                        }
                        // cate 1 is a bank card; other types use an uploaded payment code image
                        if (payTypeBeanList.get(position).getCate() == 1) {
                            llCard.setVisibility(View.VISIBLE);
                            llCode.setVisibility(View.GONE);
                            llImage.setVisibility(View.GONE);
                        } else {
                            llCard.setVisibility(View.GONE);
                            llCode.setVisibility(View.VISIBLE);
                            llImage.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.bt_confirm:
                add();
                break;
            case R.id.tv_upload:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                imagePath = result.get(0).getRealPath();
                                // Previews the local file right away. bank_code is only set once
                                // the upload succeeds.
                                GlideUtils.loadImage(mContext, imagePath, imageView);
                                upload();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }

    /**
     * Only bank_code is set here. A failed upload shows a toast and leaves bank_code at its
     * earlier value.
     */
    private void upload() {
        UploadFilesNetwork network = new UploadFilesNetwork() {
            @Override
            public void onOK(String response) {
                Log.e("qth", response);
                JsonData json = JsonData.create(response);
                try {
                    // The code image URL is element 0 of data.prefix. If that element is absent,
                    // JSONException is caught, the upload fails as onFail shows it and bank_code is
                    // left unchanged.
                    bank_code = json.optJson("data").optJson("prefix").optArrayOrNew().getString(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFail("上传错误");
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        };
        // Sends the picked file. onOK parses the returned URL into bank_code.
        network.request("https://api.app.example/api/v1/upload", imagePath);
    }

    /**
     * Checks run in this order: a method must be chosen, then either the three card fields or
     * bank_code. The first failure shows a toast and sends nothing.
     */
    private void add() {
        if (TextUtils.isEmpty(str_way)) {
            showToast("请选择提现方式");
            return;
        }

        JsonData json = JsonData.newMap();
        // Add mode identifies the method by bank_id. Edit mode identifies the existing record by
        // mode's id.
        if (type == 0) {
            json.put("bank_id", bank_id);
        } else {
            json.put("id", mode.getId());
        }
        json.put("cate", cate);
        // Fields are trimmed, so input that is only whitespace counts as empty.
        if (cate == 1) {
            if (etName.getText().toString().trim().equals("")) {
                showToast("请输入您的真实姓名");
                return;
            } else if (etCardNo.getText().toString().trim().equals("")) {
                showToast("请输入银行卡号");
                return;
            } else if (etBank.getText().toString().trim().equals("")) {
                showToast("请输入银行名称");
                return;
            } else {
                json.put("bank_user", etName.getText().toString().trim());
                json.put("bank_number", etCardNo.getText().toString().trim());
                json.put("bank_name", etBank.getText().toString().trim());

            }
        } else {
            if (bank_code == null || bank_code.equals("")) {
                showToast("请选择收款码");
                return;
            } else {
                json.put("bank_code", bank_code);
            }
        }
        BaseNetwork baseNetwork = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                showToast("提交成功");
                // The screen closes only on success. On an error or failure the form stays filled
                // so the user can retry.
                AddWithdrawalTypeActivity.this.finish();
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        };
        // The same payload goes to the add endpoint when type is 0 and to the edit endpoint
        // otherwise.
        baseNetwork.post(mContext, type == 0 ? "https://api.app.example/api/v1/withdrawal/member_bank/add" : "https://api.app.example/api/v1/withdrawal/member_bank/edit", json);
    }

    /**
     * Loads the selectable methods. It is called once from onCreate, which keeps ways and
     * payTypeBeanList aligned.
     */
    private void getData() {
        JsonData json = JsonData.newMap();
        BaseNetwork baseNetwork = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                // Replaces payTypeBeanList while ways is appended to. The two lists stay
                // index-aligned only because this runs once, starting from an empty ways.
                payTypeBeanList = GsonUtil.ToList(json.optJson("data").optString("lists"), PayTypeBean.class);
                if (payTypeBeanList.size() > 0) {
                    for (int i = 0; i < payTypeBeanList.size(); i++) {
                        ways.add(payTypeBeanList.get(i).getBank_name());
                    }
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        };
        baseNetwork.post(mContext, "https://api.app.example/api/v1/withdrawal/member_bank/add_lists", json);
    }
}
