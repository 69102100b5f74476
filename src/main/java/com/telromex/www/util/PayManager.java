/*
 * Starts payments through the WeChat SDK in two ways. startWxPayment launches a release mini
 * program whose path carries the caller's message. goWXPay sends a native PayReq built from a
 * WXPayMessage. Each call creates a fresh SDK instance.
 */
package com.telromex.www.util;

import android.content.Context;
import android.net.Uri;

import com.telromex.www.activity.pay.WXPayMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayManager {


    private static final String XIAOCHENGXU_ID     = "YOUR_MINI_PROGRAM_ID";

    /**
     * 启动小程序支付
     * @param context
     */
    public static void startWxPayment(Context context,String sendMsg) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, true);
        api.registerApp(AppConstants.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Escapes characters such as & and = so the message stays one query value, e.g. "a=b&c"
        // becomes "a%3Db%26c".
        String encodedMsg = Uri.encode(sendMsg);
        req.userName = XIAOCHENGXU_ID;
        // tmp is the local time to the second, so paths built in different seconds differ.
        req.path = "/pages/pay/index?sendMsg="+encodedMsg+"&tmp="+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    //微信支付
    public static void goWXPay(Context context, WXPayMessage wxPayMessage) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = wxPayMessage.getAppid();
        request.partnerId = wxPayMessage.getPartnerid();
        request.prepayId = wxPayMessage.getPrepayid();
        // Every other field is copied from the WXPayMessage unchanged; only the package value is
        // fixed here.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayMessage.getNoncestr();
        request.timeStamp= wxPayMessage.getTimestamp();
        request.sign =  wxPayMessage.getSign();
        api.sendReq(request);
    }

}
