/*
 * Binds each MakerUserBean to one list row. It fills the name, referrer, team size and
 * registration time texts, loads the avatar through GlideUtils, and picks a level badge drawable
 * from the numeric level. The call view is registered for child clicks, so the host's child-click
 * listener receives taps on it together with the row position.
 */
package com.telromex.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.bean.MakerUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MakerUsetAdapter extends BaseQuickAdapter<MakerUserBean, BaseViewHolder> {


    private Context context;

    public MakerUsetAdapter(int layoutResId, @Nullable List<MakerUserBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
        // Registering R.id.call routes taps on that view to the adapter's child-click listener
        // rather than to the row's item click.
        addChildClickViewIds(R.id.call);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerUserBean item) {

        helper.setText(R.id.user_name,item.getUsername());
        helper.setText(R.id.text_0,"推荐人:"+item.getRe_username());
        helper.setText(R.id.text_1,"团队人数:"+item.getTeam_member_text()+"人");
        helper.setText(R.id.text_2,"注册时间:"+item.getCreatetime_text());
        helper.setText(R.id.user_name,item.getUsername());

        ImageView imageView = helper.getView(R.id.user_level);

        // The avatar is loaded with the context passed to the constructor, not with the adapter's
        // getContext().
        GlideUtils.loadImageHeader(context, item.getAvatar(), helper.getView(R.id.head_image));

        // Levels 0 through 3 each map to one badge drawable. Any other level sets no image.
        switch (item.getLevel()){
            case 0:
                imageView.setImageResource(R.mipmap.wode_dengji6_b);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.wode_dengji3_b);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.wode_dengji5_b);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.wode_dengji7_b);
                break;
            default:
                break;
        }
    }
}
