/*
 * Profile screen for the current user: a header with name, avatar, three counters and a level
 * badge, above a RecyclerView of MineItemBean menu rows. Pull-to-refresh and every onResume call
 * getUserInfo, which saves the raw user data, updates login state, fills the header and row labels
 * in setData, and, for a nonzero level, calls getSurplus to insert an extra course row. Row taps
 * and header taps check login first and open LoginActivity when the user is not signed in. The
 * list field is shared by initlist, setData, getSurplus and the adapter, and some of that code
 * reaches rows by position, so the order built in initlist matters.
 */
package com.telromex.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.activity.im.ChatActivity;
import com.telromex.www.activity.login.LoginActivity;
import com.telromex.www.activity.my.AboutActivity;
import com.telromex.www.activity.my.AccountDetailsActivity;
import com.telromex.www.activity.my.CollectionActivity;
import com.telromex.www.activity.my.CurriculumActivity;
import com.telromex.www.activity.my.Extension2Activity;
import com.telromex.www.activity.my.ExtensionActivity;
import com.telromex.www.activity.my.FeedBackActivity;
import com.telromex.www.activity.my.InvitationActivity;
import com.telromex.www.activity.my.MakerActivity;
import com.telromex.www.activity.my.OrderActivity;
import com.telromex.www.activity.my.RedEnvelopesActivity;
import com.telromex.www.activity.my.WalletActivity;
import com.telromex.www.activity.my.bankcard.BankCardActivity;
import com.telromex.www.activity.my.set.SetActivity;
import com.telromex.www.activity.my.set.UserDataActivity;
import com.telromex.www.adapter.MyAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshFragment;
import com.telromex.www.bean.MineItemBean;
import com.telromex.www.bean.UserInfoBean;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyFragment extends BaseRefreshFragment implements View.OnClickListener {
    private LinearLayout llOrder;
    private TextView tvName;
    private RelativeLayout llIv;
    private RoundTextView rtvNoLogin;
    private LinearLayout llName;
    private TextView tvOrderNum;
    private TextView tvCourseNum;
    private TextView tvHideNum;
    private LinearLayout llClass;
    private LinearLayout llSc;
    private RoundTextView rtvVip;
    private ImageView ivSz;
    private ImageView ivLeave;

    private NestedScrollView scrollLayout;
    private CircleImageView headImage;

    private UserInfoBean userInfo;
    /**
     * Menu rows backing the adapter; filled by initlist and then edited in place by setData and
     * getSurplus, which also insert and remove the id 13 row.
     */
    private ArrayList<MineItemBean> list = new ArrayList<>();
    private RecyclerView recyclerview;
    private MyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_my, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only pull-to-refresh is used here; paging is switched off because the menu is a fixed
        // local list.
        refreshRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        // A pull-to-refresh reloads user info; the refresh indicator is closed in getUserInfo's
        // callbacks.
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header and labels are fetched again after returning from
        // any activity this fragment opens.
        getUserInfo();
    }

    private void initView(View view) {
        initlist();
        llOrder = view.findViewById(R.id.ll_order);
        llClass = view.findViewById(R.id.ll_class);
        llSc = view.findViewById(R.id.ll_sc);
        llOrder.setOnClickListener(this);
        llClass.setOnClickListener(this);
        llSc.setOnClickListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyAdapter(R.layout.item_my_layout, list, getContext());
        recyclerview.setAdapter(adapter);
        // The row to open is chosen by the bean id, not the position, because getSurplus and
        // setData insert or remove a row and shift positions; an id with no case below, such as 7,
        // does nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MineItemBean bean = (MineItemBean) adapter.getItem(position);
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                switch (bean.getId()) {
                    case 1:
                        startActivity(new Intent(getContext(), WalletActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), AccountDetailsActivity.class));
                        break;
                    case 9:
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChatActivity.class);
                        // Starts chat with an admin_id extra of 0.
                        intent.putExtra("admin_id", 0);
                        startActivity(intent);
                        break;
                    case 6:
                        startIntent(AboutActivity.class);
                        break;
                    case 8:
                        startIntent(FeedBackActivity.class);
                        break;
                    case 10:
                        startIntent(ShareActivity.class);
                        break;
                    case 3:
                        startIntent(ExtensionActivity.class);
                        break;
                    case 4:
                        // Opens the red envelopes screen with an empty type extra.
                        startActivity(new Intent(getContext(), RedEnvelopesActivity.class).putExtra("type", ""));
                        break;
                    case 5:
                        startIntent(UserDataActivity.class);
                        break;
                    case 11:
                        startIntent(Extension2Activity.class);
                        break;
                    case 12:
                        startIntent(BankCardActivity.class);
                        break;
                    case 13:
                        startIntent(InvitationActivity.class);
                        break;
                }
            }
        });


        rtvVip = view.findViewById(R.id.rtv_vip);
        rtvVip.setOnClickListener(this);
        ivSz = view.findViewById(R.id.iv_sz);
        ivLeave = view.findViewById(R.id.iv_leave);
        ivSz.setOnClickListener(this);


        scrollLayout = view.findViewById(R.id.scroll_layout);
        headImage = view.findViewById(R.id.head_image);
        tvName = view.findViewById(R.id.tv_name);
        rtvNoLogin = view.findViewById(R.id.rtv_no_Login);
        tvOrderNum = view.findViewById(R.id.tv_order_num);
        tvCourseNum = view.findViewById(R.id.tv_course_num);
        tvHideNum = view.findViewById(R.id.tv_hide_num);
        llIv = view.findViewById(R.id.ll_iv);
        llName = view.findViewById(R.id.ll_name);

        llIv.setOnClickListener(this);
        llName.setOnClickListener(this);
    }

    /**
     * Row order matters: index 1 must be the id 2 row, whose bottom flag getSurplus and setData
     * toggle, and index 2 is where getSurplus inserts the id 13 row, before the id 10 row.
     */
    private void initlist() {
        list.add(new MineItemBean(1, R.mipmap.wd_qianbao, "我的钱包", "", "#3964E6"));
        list.add(new MineItemBean(2, R.mipmap.wd_mingxi, "账户明细"));
        list.add(new MineItemBean(10, R.mipmap.wd_tuijianyj, "分享省钱", "", "#FF6600"));
        list.add(new MineItemBean(11, R.mipmap.wd_haibao, "推广海报"));
        list.add(new MineItemBean(3, R.mipmap.wd_fenxiang, "招商扩展"));
        list.add(new MineItemBean(4, R.mipmap.wd_kaquan, "卡券红包", "", "#FF6600", true));
        list.add(new MineItemBean(12, R.mipmap.wodeyinhangqia, "银行卡"));
        list.add(new MineItemBean(5, R.mipmap.wd_gerenxinxi, "个人资料"));
        list.add(new MineItemBean(6, R.mipmap.wd_guanyuwomen, "关于我们"));
        list.add(new MineItemBean(8, R.mipmap.wd_yijianfankui, "意见反馈", "", "#F02222"));
        list.add(new MineItemBean(9, R.mipmap.wd_kefudd, "我要咨询"));
    }


    /**
     * Every header click is sent to LoginActivity when not logged in, before the switch runs.
     */
    @Override
    public void onClick(View v) {
        if (!AppUtil.isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.ll_order://订单
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case R.id.iv_sz:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.rtv_vip:
                startActivity(new Intent(getContext(), MakerActivity.class));
                break;
            case R.id.ll_class:
                startActivity(new Intent(getContext(), CurriculumActivity.class));
                break;
            case R.id.ll_sc:
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.ll_iv:
            // The avatar area and the name area lead to the same screen.
            case R.id.ll_name:
                if (AppUtil.isLogin()) {
                    startActivity(new Intent(getContext(), UserDataActivity.class));
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Sends an empty parameter map; on success the header and list are updated, and on error or
     * failure the refresh is closed with false so it shows as unsuccessful.
     */
    private void getUserInfo() {
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                refreshRefresh.finishRefresh();
                // The raw data string is saved before it is parsed, so the stored copy matches the
                // server reply.
                AppUtil.sharedPreferencesPutString(mContext, AppConstants.USERINFO, jsonData.optString("data"));
                userInfo = GsonUtil.ToBean(jsonData.optString("data"), UserInfoBean.class);
                AppUtil.setLoginInfo(userInfo);
                setData();
                // Posted after setData, so other code subscribed to get_userinfo on the RxBus is
                // told once the new info is in place.
                RxBus.getInstance().post("get_userinfo", "");
                // Level 0 users get no surplus request; for them setData removes any id 13 row
                // instead.
                if (userInfo != null && userInfo.getLevel() != 0) {
                    getSurplus();
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                refreshRefresh.finishRefresh(false);
            }

            @Override
            public void onBaseFail(String msg, Exception error) {
                refreshRefresh.finishRefresh(false);
            }
        }.post(mContext, "https://api.example/api/v1/user/info", JsonData.newMap());
    }

    /**
     * Fetches the number of remaining gift courses and shows it on the id 13 row; errors and
     * failures are ignored and leave the list unchanged.
     */
    private void getSurplus() {
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                JsonData data = jsonData.optJson("data");
                int num = data.optInt("num");
                // Clears the bottom flag of the row at index 1; setData sets it again for level 0.
                list.get(1).setHasBottom(false);
                // The name check at index 2 keeps repeated refreshes from inserting the row twice:
                // the first success finds the id 10 row there and inserts, and later ones find the
                // id 13 row and skip.
                if (!list.get(2).getName().equals("课程全返")) {
                    list.add(2, new MineItemBean(13, R.mipmap.wd_quanfan, "课程全返", "", "#FF6600", true));
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == 13) {
                        // For example, num 3 gives "您还剩3套赠送课程".
                        list.get(i).setLabel("您还剩" + num + "套赠送课程");
                    }
                }
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onBaseError(String code, String msg) {

            }

            @Override
            public void onBaseFail(String msg, Exception error) {

            }
        }.post(mContext, "https://api.example/api//v2/course/surplus", JsonData.newMap());

    }


    /**
     * A null userInfo returns early, leaving the header and labels as they were.
     */
    private void setData() {
        if (userInfo == null) {
            return;
        }
        rtvNoLogin.setVisibility(View.GONE);
        ivLeave.setVisibility(View.VISIBLE);
        tvName.setText(userInfo.getUsername());
        // Appending "" turns the int into a String, so setText takes it as text and not as a
        // resource id.
        tvHideNum.setText(userInfo.getHide_num() + "");
        tvOrderNum.setText(userInfo.getOrder_num() + "");
        tvCourseNum.setText(userInfo.getCourse_num() + "");
        GlideUtils.loadImageHeader(mContext, userInfo.getAvatar(), headImage);
        // Labels are matched by id, so they land on the right rows even after the id 13 row shifts
        // positions.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == 1) {
                list.get(i).setLabel("¥" + userInfo.getMoney());
            }
            if (list.get(i).getId() == 4) {
                list.get(i).setLabel("¥" + userInfo.getCoupon_price());
            }
            if (list.get(i).getId() == 8) {
                // With zero feedback the label is not set here, so the row keeps its earlier
                // label.
                if (userInfo.getFeedback_num() > 0) {
                    list.get(i).setLabel("有" + userInfo.getFeedback_num() + "条反馈消息");
                }
            }
            if (list.get(i).getId() == 10) {
                int share = userInfo.getShare_record();
                int receive = userInfo.getReceive_coupon_num();
                // The last rule wins: share 0 and receive 0 first set "邀新有钱赚" and then "分享已达标";
                // share 2 and receive 5 give "您已分享2个好友"; share 5 and receive 5 give "分享已达标".
                if (share == 0) {
                    list.get(i).setLabel("邀新有钱赚");
                } else {
                    list.get(i).setLabel("您已分享" + share + "个好友");
                }
                if (share>=receive){
                    list.get(i).setLabel("分享已达标");
                }
            }
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // Picks the level badge image; levels outside 0 to 3 leave the current image.
        switch (userInfo.getLevel()) {
            // Level 0 undoes what getSurplus does: it removes the id 13 row, sets the bottom flag
            // on index 1 again and refreshes the adapter.
            case 0:
                ivLeave.setImageResource(R.mipmap.wode_dengji6_b);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == 13) {
                        list.remove(i);
                    }
                }
                list.get(1).setHasBottom(true);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                ivLeave.setImageResource(R.mipmap.wode_dengji3_b);
                break;
            case 2:
                ivLeave.setImageResource(R.mipmap.wode_dengji5_b);
                break;
            case 3:
                ivLeave.setImageResource(R.mipmap.wode_dengji7_b);
                break;
        }

    }
}
