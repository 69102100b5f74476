/*
 * Renders a chat conversation with two row layouts, chosen by each ChatBean's item type: IM_LEFT
 * for the other side and IM_RIGHT for the user's own messages. convert then branches on the
 * message type. Type 3 turns an incoming message into tappable options, type 1 shows an image that
 * setParams sizes and that opens a preview when tapped, and other types show the content as a text
 * bubble. liftHearde should be set before rows bind, because left-side avatars are loaded from it.
 */
package com.telromex.www.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.bean.ChatBean;
import com.telromex.www.bean.ChatQidBean;
import com.telromex.www.im.SendMsg;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {


    /**
     * IM_LEFT is 1 and IM_RIGHT is never assigned, so IM_RIGHT is 0. A ChatBean's item type must
     * be one of these two values to map to a registered layout.
     */
    public static int IM_LEFT = 1;
    public static int IM_RIGHT;
    public String liftHearde= "";

    public ChatAdapter(List<ChatBean> data) {
        super(data);
        addItemType(IM_LEFT, R.layout.item_im_lift);
        addItemType(IM_RIGHT,  R.layout.item_im_right);

    }

    public String getLiftHearde() {
        return liftHearde;
    }

    public void setLiftHearde(String liftHearde) {
        this.liftHearde = liftHearde;
    }



    @Override
    protected void convert(BaseViewHolder helper, ChatBean data) {
        if (data.getItemType() == IM_LEFT) {
            if (data.getMsg_type()== 3) {
                helper.getView(R.id.rtv_comment).setVisibility(View.GONE);
                RoundLinearLayout rtv_ll = helper.getView(R.id.rtv_ll);

                rtv_ll.setVisibility(View.VISIBLE);
                // Rows are recycled, so old option views are cleared first; otherwise a reused row
                // would also list the previous message's options.
                rtv_ll.removeAllViews();
                List<ChatQidBean> list=GsonUtil.ToList(data.getContent(), ChatQidBean.class);

                for (int i = 0; i <list.size() ; i++) {
                    TextView mTextView =new TextView(getContext());//构造textView对象
                    mTextView.setPadding(0, 5, 0, 5);//顶、底间隔
                    mTextView.setText(list.get(i).getTitle());//设置文本
                    mTextView.setTextColor(getContext().getResources().getColor(R.color.main_color));//设置颜色
                    int finalI = i;
                    mTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reply carries the message's admin id plus the chosen option's
                            // title and id, and it is sent as soon as the option is tapped.
                            JsonData json =SendMsg.getSendQid(data.getAdmin_id(), list.get(finalI).getTitle(),list.get(finalI).getId());
                            SendMsg.sendText(json);
                        }
                    });
                    rtv_ll.addView(mTextView);
                }

            }else {
                // Any left row that is not type 3 hides the option list, so a recycled type-3 row
                // does not keep showing it.
                helper.getView(R.id.rtv_ll).setVisibility(View.GONE);
            }
            // Type 0 shows the bubble again in case this row was last used for type 3, which hid
            // it.
            if (data.getMsg_type()== 0) {
                helper.getView(R.id.rtv_comment).setVisibility(View.VISIBLE);
            }
        }
                // Own messages use the signed-in user's avatar, and all others use liftHearde.
                if (data.getItemType() == IM_RIGHT) {
                    GlideUtils.loadImageHeader(getContext(), AppUtil.getUserInfo().getAvatar(), helper.getView(R.id.civ_header));
                } else {
                    GlideUtils.loadImageHeader(getContext(), liftHearde, helper.getView(R.id.civ_header));
                }
        if (data.getMsg_type() == 1) {
            helper.getView(R.id.riv_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.rtv_comment).setVisibility(View.GONE);
            // This first request fetches the bitmap only to learn its size so setParams can resize
            // riv_img. The GlideUtils call below does the actual display.
            Glide.with(getContext()).asBitmap()//强制Glide返回一个Bitmap对象
                    .load( data.getContent_app()).into(new SimpleTarget<Bitmap>() {//设置需要加载的地址
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setParams(resource.getWidth(), resource.getHeight(),helper.getView(R.id.riv_img));
                        }
                    });

            GlideUtils.loadImage(getContext(), data.getContent_app(), helper.getView(R.id.riv_img));
            helper.getView(R.id.riv_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets a one-item list, so index 0 is this image. getContext must
                    // be an Activity for the cast to succeed.
                    List<LocalMedia> LocalMediaList = new ArrayList<>();
                    LocalMedia medias = new LocalMedia();

                    medias.setRealPath(data.getContent_app());
                    medias.setPath(data.getContent_app());
                    LocalMediaList.add(medias);
                    PictureSelector.create((Activity) getContext())
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//横屏竖屏设置
                            .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                            .openExternalPreview(0, LocalMediaList);//参数1：选择的图片的position,参数2：图片集合

                }
            });
        } else {
            helper.getView(R.id.riv_img).setVisibility(View.GONE);
            // Left type-3 rows keep the bubble hidden because their options replace it. Every
            // other non-image row shows the content as text.
            helper.getView(R.id.rtv_comment).setVisibility(data.getItemType() == IM_LEFT && data.getMsg_type() == 3 ? View.GONE : View.VISIBLE);
            helper.setText(R.id.rtv_comment, data.getContent());
        }
    }


    /**
     * Fits a bitmap's size into at most 400 per side, using integer division throughout. The
     * branch is chosen by comparing whole multiples of 400. For example, 1200x600 gives 3 against
     * 1 and takes the width branch: width becomes 400 and height becomes 600*400/1200 = 200. If
     * the original short side is under 150, it is raised to 150 and the other side is rescaled,
     * capped at 400.
     */
    public void setParams(int width, int height, View view) {

        ViewGroup.LayoutParams LayoutParams = view.getLayoutParams();
        if ((width / 400) > (height / 400)) {
            if (width >= 400) {
                LayoutParams.width = 400;
                LayoutParams.height = height * 400 / width;
            } else {
                LayoutParams.width = width;
                LayoutParams.height = height;
            }

            // Flat images: 1000x100 first becomes 400x40. Height is then raised to 150, and width
            // 1000*150/100 = 1500 is capped at 400, giving 400x150.
            if (height < 150) {
                LayoutParams.height = 150;
                int w = width * 150 / height;
                if (w > 400) {
                    LayoutParams.width = 400;
                } else {
                    LayoutParams.width = w;
                }
            }

        } else {
            if (height >= 400) {
                // Both sides can share a multiple of 400 with the width the longer (e.g. 790x500):
                // the longer side is the one brought to 400.
                LayoutParams.width = width * 400 / Math.max(width, height);
                LayoutParams.height = height * 400 / Math.max(width, height);
            } else {
                LayoutParams.height = height;
                LayoutParams.width = width;
            }

            // Narrow images: 100x800 first becomes 50x400. Width is then raised to 150, and height
            // 800*150/100 = 1200 is capped at 400, giving 150x400.
            if (width < 150) {
                LayoutParams.width = 150;
                int h = height * 150 / width;
                if (h > 400) {
                    LayoutParams.height = 400;
                } else {
                    LayoutParams.height = h;
                }
            }
        }
        view.setLayoutParams(LayoutParams);
    }
}
