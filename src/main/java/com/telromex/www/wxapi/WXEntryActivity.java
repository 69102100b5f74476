/*
 * Receives the WeChat SDK's reply to a share or a payment. onCreate passes the launching intent to
 * IWXAPI.handleIntent, which calls back onResp. onResp shows a toast with the outcome and finishes
 * the activity.
 */
package com.telromex.www.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.www.bean.CatalogueBean;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信把分享、支付的结果交回这里（支付的是 WXPayEntryActivity）。wx_type 分辨是哪一种：
 * PayActivity 发起微信支付前存 1，ShareActivity 分享前存 0。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        String msg;
        // The stored wx_type defaults to 0, so when nothing has been saved the reply is treated as
        // a share.
        if (AppUtil.getSharedPreferences(this).getInt(AppConstants.WX_TYPE, 0) == 1) {
            msg = ok ? "支付成功" : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败";
            // 和银行卡支付一样：课程页收到后重新加载
            if (ok) RxBus.getInstance().post(AppConstants.PAY_OK, new CatalogueBean());
        } else {
            // A share reply only tells sent from not sent; cancel and every other error code read
            // as not sent.
            msg = ok ? "分享成功" : "分享未发送";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
