/*
 * Collects app-wide helpers built on SdkUtil's shared-preference access. Login state is a token
 * and a JSON user record in preferences, and the user is also cached in a static field. Other
 * helpers share web pages and images through the WeChat SDK, open the dialer, start screens by
 * numeric tag and compare version strings. isLogin reads only the token, and getUserInfo loads the
 * cached user lazily from preferences. exitLogin removes both keys and clears the cache. Both
 * share methods create and register an SDK instance on each call and stop with a toast when the
 * app is not installed.
 */
package com.telromex.www.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.SdkUtil;
import com.telromex.www.activity.home.ClassVideoActivity;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.activity.my.AboutActivity;
import com.telromex.www.activity.my.AccountDetailsActivity;
import com.telromex.www.activity.my.ExtensionActivity;
import com.telromex.www.activity.my.FeedBackActivity;
import com.telromex.www.activity.my.MakerActivity;
import com.telromex.www.activity.my.RedEnvelopesActivity;
import com.telromex.www.activity.my.WalletActivity;
import com.telromex.www.activity.my.bankcard.BankCardActivity;
import com.telromex.www.activity.my.set.SetActivity;
import com.telromex.www.activity.my.set.UserDataActivity;
import com.telromex.www.base.AppLication;
import com.telromex.www.bean.UserInfoBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class AppUtil extends SdkUtil {
    /**
     * Cached current user. It is null until getUserInfo or initUserInfo finds stored JSON, and
     * exitLogin sets it back to null.
     */
    private static UserInfoBean userInfo;

    public static Context getApplicationContext() {
        return AppLication.getInstance().getApplicationContext();
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Only the stored token decides this. The cached user is not consulted, so an empty or
        // missing token means logged out even while a user is cached.
        String token = getToken();
        return !TextUtils.isEmpty(token);
    }

    public static String getToken() {
        return sharedPreferencesGetString(AppConstants.TOKEN, "");
    }

    /**
     * 获取用户信息
     */
    public static UserInfoBean getUserInfo() {
        // Loads lazily from preferences. When no user JSON is stored the field stays null, so
        // callers must handle null, and each such call reads preferences again.
        if (userInfo == null) initUserInfo(getApplicationContext());
        return userInfo;
    }

    /**
     * 设置用户信息
     */
    public static void setLoginInfo(UserInfoBean userInfo) {
        // Changes only the in-memory cache; nothing is written to preferences, so after a process
        // restart only what the USERINFO preference holds comes back.
        AppUtil.userInfo = userInfo;
    }

    /**
     * 初始化用户信息
     */
    public static void initUserInfo(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String json_userInfo = sharedPreferencesGetString(sharedPreferences, AppConstants.USERINFO, null);
        // With no stored JSON the current cache is left as it is rather than cleared.
        if (json_userInfo != null) {
            UserInfoBean userInfo = GsonUtil.ToBean(json_userInfo, UserInfoBean.class);
            AppUtil.setLoginInfo(userInfo);
        }
    }

    /**
     * 退出登录
     */

    public static void exitLogin(Context context) {
        // The token goes first, so isLogin already reports false before the user JSON and the
        // cache are cleared.
        sharedPreferencesRemoveValue(context, AppConstants.TOKEN);
        sharedPreferencesRemoveValue(context,AppConstants.USERINFO);
        setLoginInfo(null);
    }

    /**
     * 分享网页
     */
    public static void shareWeb(Context context,int scene,String webpageUrl, String title, String description, Bitmap bmp) {
        // A new SDK object is created and registered on every share, and nothing is kept between
        // calls.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, true);
        wxApi.registerApp(AppConstants.WX_APP_ID);
        if(!wxApi.isWXAppInstalled()){
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage=new WXWebpageObject();
        // Each null argument leaves that part of the message at the SDK object's default, so for
        // example a null bitmap shares without a thumbnail.
        if(webpageUrl!=null){
            webpage.webpageUrl=webpageUrl;
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if(title!=null){
            msg.title=title;
        }
        if(description!=null){
            msg.description=description;
        }
        if(bmp!=null){
            msg.setThumbImage(bmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed transaction string, unlike sharePicture, which appends the current time through
        // buildTransaction.
        req.transaction = "webpage";
        req.message = msg;
        // Scene 0 sends to a chat session; every other value, negatives included, posts to the
        // timeline.
        req.scene = scene==0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }


    public static void sharePicture(Context context, Bitmap bmp, int scene) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, true);
        wxApi.registerApp(AppConstants.WX_APP_ID);
        if(!wxApi.isWXAppInstalled()){
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXImageObject imageObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // The thumbnail is a PNG of a 120x120 scaled copy. Passing true recycles that copy after
        // encoding, while bmp itself is not recycled here.
        msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bmp, 120, 120, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene==0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }
    private static String buildTransaction(final String type) {
        // Example: type "img" at millis 1234 gives "img1234", and a null type gives just "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored and the whole image is written into
        // the in-memory stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has written the pixels, so the result is unaffected. With
        // needRecycle true the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out
            // above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void callPhone(Context context,String dialNumber){

        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended unchanged, e.g. "123" becomes "tel:123".
        Uri data = Uri.parse("tel:" + dialNumber);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Maps tags 1 to 12 to fixed screens, each started from an intent with no extras; any other
     * tag starts nothing.
     */
    public static void jumActivity(int tag,Context context){

        Intent intent =new Intent();

        switch (tag){
            case 1:
                intent.setClass(context, ShareActivity.class);
                context.startActivity(intent);
                break;
            case 2:
                intent.setClass(context, ClassVideoActivity.class);
                context.startActivity(intent);
                break;
            case 3:
                intent.setClass(context, MakerActivity.class);
                context.startActivity(intent);
                break;
            case 4:
                intent.setClass(context, FeedBackActivity.class);
                context.startActivity(intent);
                break;
            case 5:
                intent.setClass(context, AboutActivity.class);
                context.startActivity(intent);
                break;
            case 6:
                intent.setClass(context, AccountDetailsActivity.class);
                context.startActivity(intent);
                break;
            case 7:
                intent.setClass(context, UserDataActivity.class);
                context.startActivity(intent);
                break;
            case 8:
                intent.setClass(context, SetActivity.class);
                context.startActivity(intent);
                break;
            case 9:
                intent.setClass(context, WalletActivity.class);
                context.startActivity(intent);
                break;
            case 10:
                intent.setClass(context, ExtensionActivity.class);
                context.startActivity(intent);
                break;
            case 11:
                intent.setClass(context, RedEnvelopesActivity.class);
                context.startActivity(intent);
                break;
            case 12:
                intent.setClass(context, BankCardActivity.class);
                context.startActivity(intent);
                break;

        }

    }

    /**
     * Returns false for a null server version. Otherwise the versions are compared component by
     * component as integers, a missing component counting as 0.
     */
    public static boolean needUpdate(String serverVersion) {
        if( serverVersion == null ) {
            return false;
        }
        String currentVersion = getCurrentVersion();
        Log.i("currentVersion = ", currentVersion);
        // Example: server "1.10" against current "1.9" compares 1 with 1, then 10 with 9, so an
        // update is reported; server "1.2" against current "1.2.1" compares 0 with 1 last, so not.
        String[] newVersion = serverVersion.split("\\.");
        String[] current = currentVersion.split("\\.");
        for (int i = 0; i < Math.max(newVersion.length, current.length); i++) {
            // A leading "0" reads an empty or missing component as 0.
            int n = Integer.valueOf("0" + (i < newVersion.length ? newVersion[i] : ""));
            // Like the line above, a non-numeric component such as "2-beta" makes Integer.valueOf
            // throw NumberFormatException, which is not caught here.
            int c = Integer.valueOf("0" + (i < current.length ? current[i] : ""));
            if (n != c) {
                return n > c;
            }
        }
        // Reached when every component is equal, e.g. "2.0" against "2", so no update is reported.
        return false;
    }

    public static String getCurrentVersion() {
        PackageManager packageManager = AppLication.getInstance().getPackageManager();
        String versionName = null;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(AppLication.getInstance().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "1.0.0" when the app's own package is not found, so needUpdate still
            // has a version to compare.
            versionName = "1.0.0";
        }
        return versionName;
    }

}
