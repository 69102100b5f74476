/*
 * Adds app-level string keys to those inherited from SdkConstants. These are WX_ identifiers, keys
 * for stored values, RxBus event keys, the privacy notice text and the agreement page URLs.
 * JWebSocketClient posts chat frames under IM_CHATMSG.
 */
package com.telromex.www.util;

import com.telromex.baselibrary.util.SdkConstants;

public class AppConstants extends SdkConstants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_TYPE = "wx_type";
    public static final String COMMEMT = "commemt";

    public static final String LOGINPHONE = "LoginPhone";
    public static final String LOGINPAW = "LoginPaw";
    /**
     * Plain text broken with \r\n: a greeting, then five numbered points covering data collection,
     * permissions, protection, third-party sharing and account rights.
     */
    public static final String PRIVACY_AGREEMENT = "感谢您信任并使用追息高手！\r\n您的信任对我们非常重要，追息高手非常重视您的个人信息保护，特就《用户隐私权政策》、《用户服务协议》说明如下：\r\n1.为提供更好的服务和体验，我们会收集、使用必要的信息。\r\n2.为保障您的账号与使用安全、我们需要获取读取本机识别码权限；为进行日志缓存，或为您提供语音、图片、视频等下载，我们需要获取本机取存储权限。您也有权限拒绝或者取消授权。\r\n3.我们会采取业界先进的安全措施保护您的个人隐私信息安全\r\n4.未经您同意，我们不会从第三方获取、共享或向其提供您的信息\r\n5.您可以查询、更正您的个人信息，我们也提供账户注销的渠道.";
    //使用的token
    public static final String TOKEN="token";
    //分享成功的通知
    public static final String SHARE_OK="share_ok";
//聊天消息
    public static final String IM_CHATMSG="im_chatMsg";
    /**
     * 充值成功的通知
     */
    public static final String PAY_OK = "pay_ok";
    //搜索记录
    public static final String HOME_SEARCH = "home_search";
    //搜索记录
    public static final String SCHOOL_SEARCH = "school_search";
    //打开播放列表
    public static final String PLAY = "play";
    //获取用户信息
    public static final String GET_USERINFO = "get_userinfo";
    //用户信息
    public static final String USERINFO = "preferences_key_user_info";
    //AGREEMENT协议
    public static final String AGREEMENT = "agreement";
    /**
     * AGREEMENT1 and AGREEMENT2 load the same page and differ only in the type query value. Their
     * host is separate from ApiConstants.API.
     */
    public static final String AGREEMENT1 = "http://web.app.example/#/pages/login/agreement?type=1";
    public static final String AGREEMENT2 = "http://web.app.example/#/pages/login/agreement?type=2";
}
