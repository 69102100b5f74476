/*
 * Shows one category's items as a swipeable banner, fetched once when the view is created. Arrow
 * buttons step through the pages, and other buttons act on the image of the current page: two
 * share targets through AppUtil.sharePicture, and a download into the device gallery. The field
 * position is the shared cursor. Banner page changes and arrow clicks both write it, and the
 * share, save and caption code read it, each checking it against the list size first. When type is
 * 1, a caption shows the current item's introduction followed by a clickable bracketed label
 * handled by TextClick.
 */
package com.telromex.www.activity.my.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.ArticleListTwoAdapter;
import com.telromex.www.base.BaseFragment;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BannerBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.PermissionChecker;
import com.telromex.www.util.TextClick;
import com.telromex.www.view.BaseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.roundview.RoundLinearLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Ex_Tab_2_Fragment extends BaseFragment {

    /**
     * Replaced wholesale by getData and empty until the request succeeds, which is why every
     * reader bounds-checks position against its size.
     */
    private List<BannerBean> list_path = new ArrayList<>();

    private Banner banner;

    private ArticleListTwoAdapter adapter;

    /**
     * Index of the banner page the user is on. It starts at 0, and the arrow handlers never move
     * it outside 0..size-1.
     */
    private int position = 0;

    private ImageView ivL;

    private ImageView ivR;

    private LinearLayout llWx;

    private LinearLayout llPyq;

    /**
     * Holds the most recent shared copy so onDestroy can recycle it.
     */
    private Bitmap bitmap;

    private LinearLayout llBc;

    private RoundLinearLayout llCopy;

    private TextView tvCopy;

    private int category_id;

    /**
     * Sent as categoryType, and also gates the caption, which only type 1 shows.
     */
    private int type;



    public Ex_Tab_2_Fragment(){
    }

    /**
     * Used only on first creation. When the system recreates the fragment with the no-argument
     * constructor, category_id and type are restored in onCreate.
     */
    public Ex_Tab_2_Fragment(int category_id,int type){
        this.category_id = category_id;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            category_id = savedInstanceState.getInt("category_id");
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("category_id", category_id);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_ex_tab_2, container, false);
        initView(view);
        getData();

        return view;
    }

    private void initView(View view) {
        banner = view.findViewById(R.id.banner);
        adapter = new ArticleListTwoAdapter(mContext, list_path);
        banner.setAdapter(adapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, hence the qualified name. Keeping the field in
                // sync lets the arrows and share actions start from the page the user swiped to.
                Ex_Tab_2_Fragment.this.position = position;
                setCopy(Ex_Tab_2_Fragment.this.position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ivL = view.findViewById(R.id.iv_l);
        ivR = view.findViewById(R.id.iv_r);

        llWx = view.findViewById(R.id.ll_wx);
        llPyq = view.findViewById(R.id.ll_pyq);
        llBc = view.findViewById(R.id.ll_bc);
        // The fragment itself is the listener for all five views, and onClick dispatches the
        // clicks by view id.
        ivL.setOnClickListener(this);
        ivR.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llPyq.setOnClickListener(this);
        llBc.setOnClickListener(this);

        llCopy = view.findViewById(R.id.ll_copy);
        tvCopy = view.findViewById(R.id.tv_copy);
    }


    private void getData(){
        JsonData params = JsonData.newMap();
        params.put("category_id",category_id);
        params.put("categoryType",type);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                list_path = GsonUtil.ToList(data.optString("data"),BannerBean.class);
                // setDatas refreshes the banner, and the caption is then drawn for page 0 because
                // a fresh list starts there. The position field itself is not reset here.
                adapter.setDatas(list_path);
                setCopy(0);
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }


        }.post(mContext, "https://api.example/api/v1/Articletwo/articleList", params);
    }


    private void setCopy(int index) {

        // Returns with nothing shown for any type other than 1, or when index is past the list
        // end, for example index 0 on an empty list.
        if (type!=1 || index >= list_path.size()) return;
        llCopy.setVisibility(View.VISIBLE);
        // LinkMovementMethod routes taps on the text to its clickable spans, so the label set
        // below can react when tapped.
        tvCopy.setMovementMethod(LinkMovementMethod.getInstance());
        String text = list_path.get(index).getIntroduction() + " [复制文案]";

        // The suffix is seven characters, a space followed by a six-character bracketed label. The
        // span over the last six therefore covers exactly the label, and TextClick receives only
        // the introduction, without the label.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
//设置text文本点击事件
        spannable.setSpan(new TextClick(mContext, list_path.get(index).getIntroduction()), text.length()-6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCopy.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){

            case R.id.iv_l:
                // On the first page the cursor stays at 0, yet setCurrentItem still runs.
                if (this.position!=0){
                    this.position--;
                }
                banner.setCurrentItem(this.position);
                break;
            case R.id.iv_r:
                // With 3 items the cursor stops at 2. With an empty list, size-1 is -1, so the
                // cursor stays at 0.
                if (this.position<list_path.size()-1){
                        this.position++;
                }
                banner.setCurrentItem(this.position);
                break;
            case R.id.ll_wx:
                // Guards against a tap before the data loads or on an empty list, where
                // get(position) would throw.
                if (position >= list_path.size()) break;

                // Glide loads the current item's image asynchronously as a Bitmap. The callback
                // takes an immutable copy and passes it to sharePicture with target code 0.
                Glide
                      .with( mContext)
                      .asBitmap()
                      .load( list_path.get(position).getImage())
                      .into( new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(Bitmap resouce, Transition<? super Bitmap> transition) {
                              //这里bitmap就是获取到的图片了，可以根据需求自己用，保存也好，展示也好
                              bitmap = resouce.copy(resouce.getConfig(), false);
                              AppUtil.sharePicture( mContext,bitmap,0);
                          }
                      } );


                break;

            case R.id.ll_pyq:
                if (position >= list_path.size()) break;

                // Same as the ll_wx case, except that the target code passed to sharePicture is 1.
                Glide
                        .with( mContext)
                        .asBitmap()
                        .load( list_path.get(position).getImage())
                        .into( new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resouce, Transition<? super Bitmap> transition) {
                                //这里bitmap就是获取到的图片了，可以根据需求自己用，保存也好，展示也好
                                bitmap = resouce.copy(resouce.getConfig(), false);
                                AppUtil.sharePicture( mContext,bitmap,1);
                            }
                        } );

                break;

            case R.id.ll_bc:
                // If the storage permission is already held, the save starts at once. Otherwise it
                // starts only from the grant branch of the request below.
                if(PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    save();
                }else{
                    //无权限，进行申请
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    // requestEach emits one result per requested permission. The three branches
                    // cover granted, denied with a rationale available, and denied with no
                    // rationale to show.
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    // `permission.name` is granted.
                                    Log. e("TAG", permission.name + "权限被授予！");
                                    save();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    Log. e("TAG", permission.shouldShowRequestPermissionRationale + "");
                                } else {
                                    // Denied permission with ask never again
                                    Log. e("TAG", permission.name + "权限被禁止！");
                                    BaseDialog.onPermissionsIntercept(mContext, "存储权限被拒绝",null);
                                }
                            });
                }

                break;
                default:
                    break;
        }
    }

    /**
     * Downloads the current item's image with OkGo into a DCIM/Camera folder, then registers the
     * file with MediaStore and asks the media scanner to index it.
     */
    private void save() {
        if (position >= list_path.size()) return;
        String path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/";
        // From Android 10 (Q) on, the app-specific external files directory replaces the shared
        // external storage root as the download folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = getContext().getExternalFilesDir(null).getPath()+"/DCIM/Camera/";
        }
        GetRequest baocun = OkGo.get(list_path.get(position).getImage())
                .tag(this);
        baocun.execute(new FileCallback(path, null) {

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The toast appears before the gallery insert, so it reports the finished
                // download, not the insert.
                showToast("保存成功");

                try {
                    // insertImage adds the downloaded file to the MediaStore images collection. A
                    // FileNotFoundException is only printed, and the scan broadcast below still
                    // runs.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                            file.getAbsolutePath(), "title", "description");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // 最后通知图库更新
                Uri uri = Uri.fromFile(file);
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                Log.e("qth","");
            }
        });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Null until a share has completed, so recycling is skipped when nothing was shared.
        if (bitmap!= null){
            bitmap.recycle();
        }
    }

}
