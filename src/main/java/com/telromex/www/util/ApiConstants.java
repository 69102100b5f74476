/*
 * Lists the backend endpoint URLs as string constants. Every HTTP constant is API plus a path, so
 * pointing the app at another host means changing API alone. WEBSOCKET_API is a separate literal
 * and has to be updated along with it. Each value is a compile-time constant expression, so javac
 * copies it into every class that reads it, and those classes must be recompiled after a change.
 * Most paths sit under /api/v1, while the first five course endpoints use /api/v2.
 */
package com.telromex.www.util;

public class ApiConstants {
    /**
     * There is no trailing slash because every path below begins with its own slash.
     */
    public static final String API = "https://api.app.example";
    /**
     * The wss scheme runs the WebSocket over TLS, on the same host as API.
     */
    public static final String WEBSOCKET_API = "wss://api.app.example/websocket";
    /**
     * The five course endpoints from here down sit under /v2, unlike COURSE_LIST further down,
     * which is under /v1.
     */
    public static final String COURSE_SURPLUS = API + "/api//v2/course/surplus";
    public static final String COURSE_INVITATION = API + "/api//v2/course/invitation";
    public static final String COURSE_MANUAL = API + "/api/v2/course/manual";
    public static final String COURSE_OPEN = API + "/api/v2/course/open";
    public static final String COURSE_LOSE_TIME = API + "/api/v2/course/lose_time";
    //上传文件
    public static final String UPLOAD = API + "/api/v1/upload";
    //推荐首页数据
    public static final String HOME_INDEX = API + "/api/v1/index/index";
    /**
     * Sits beside HOME_INDEX under the same /index path.
     */
    public static final String INDEX_RENEW_NOTICE = API + "/api/v1/index/renew_notice";
    //视频列表
    public static final String SPECIAL_INDEX = API + "/api/v1/special/index";
    /**
     * The hide segment also appears in GOODS_HIDE below, but the two are separate endpoints.
     */
    public static final String HIDE_INDEX = API + "/api/v1/hide/index";
    //课程列表
    public static final String COURSE_LIST = API + "/api/v1/course/list";
    //获取优惠券列表
    public static final String COUPON_USERLIST = API + "/api/v1/coupon/userlist";
    //推荐信息分享页面使用
    public static final String SHARE_RECOMLOGINURL = API + "/api/v1/index/recomLoginUrl";
    /**
     * SHARE_INFO and SHARE_PAGE live under /share, apart from SHARE_RECOMLOGINURL, which sits
     * under /index.
     */
    public static final String SHARE_INFO = API + "/api/v1/share/info";
    //分利页面数据获取
    public static final String SHARE_PAGE = API + "/api/v1/share/page";
    //获取推荐信息社区广场数据
    public static final String HOME_SEARCH = API + "/api/v1/index/search";
    //商品评价列表
    public static final String COMMENT_LIST = API + "/api/v1/comment/list";
    //社区广场待开推荐、待开ロ
    public static final String MARKET_SEARCH = API + "/api/v1/market/search";
    // 获取最新消息
    public static final String ARTICLETWO_ARTICLELIST = API + "/api/v1/Articletwo/articleList";
    // 获取最新分类
    public static final String ARTICLETWO_CATEGORYLIST = API + "/api/v1/Articletwo/categoryList";
    // 统计数目
    public static final String MARKET_STATISTICS = API + "/api/v1/market/statistics";
    //用户密码编辑
    public static final String USER_PASSWORDEDIT = API + "/api/v1/user/passwordEdit";
    //用户编辑
    public static final String USER_EDIT = API + "/api/v1/user/edit";
    //购物车提交订单
    public static final String ORDER_PAYMENT = API + "/api/v1/order/payment";
    //聊天首页信息
    public static final String CHAT_INDEX = API + "/api/v1/chat/index";
    //获取聊天好友列表
    public static final String CHAT_GETFRIENDLIST = API + "/api/v1/chat/get-friend-list";
    //反馈信息提交
    public static final String FEEDBACK_ADD = API + "/api/v1/feedback/add";
    //反馈信息列表
    public static final String FEEDBACK_LIST = API + "/api/v1/feedback/list";
    /**
     * FEEDBACK_PAGE and FEEDBACK_READ complete the /feedback group with FEEDBACK_ADD and
     * FEEDBACK_LIST, and only the last segment differs between them.
     */
    public static final String FEEDBACK_PAGE = API + "/api/v1/feedback/page";
    public static final String FEEDBACK_READ = API + "/api/v1/feedback/read";
    //验证码登录
    public static final String USER_CODELOGIN = API + "/api/v1/user/codelogin";
    //用户密码修改
    public static final String USER_EDITPASSWORD = API + "/api/v1/user/editpassword";
    //版本部署升级
    public static final String VERSION_DOWNLOAD = API + "/api/v1/app_sitting/version_download";
    //用户信息
    public static final String USER_INFO = API + "/api/v1/user/info";
    //文章列表
    public static final String GET_ARTICLE_LISTS = API + "/api/v1/article/lists";
    //文章详情
    public static final String GET_ARTICLE_DETAIL = API + "/api/v1/article/detail";
    //用户注册
    public static final String USER_REGISTER = API + "/api/v1/user/register";
    /**
     * Keep camelCase segments such as singlePage exactly as written, since URL paths are compared
     * case-sensitively. USER_PASSWORDEDIT (passwordEdit) and USER_EDITPASSWORD (editpassword) are
     * two different paths.
     */
    public static final String USER_SINGLEPAGE = API + "/api/v1/user/singlePage";
    //获取短信
    public static final String USER_SMS = API + "/api/v1/user/sms";
    //用户登录
    public static final String USER_LOGIN = API + "/api/v1/user/login";
    //用户协议
    public static final String USER_AGREEMENT = API + "/api/v1/user/agreement";
    //获取用户交易记录
    public static final String ORDER_LIST = API + "/api/v1/order/list";
    //交易取消
    public static final String ORDER_CANCEL = API + "/api/v1/order/cancel";
    //交易删除
    public static final String ORDER_DEL = API + "/api/v1/order/del";
    //交易确认
    public static final String ORDER_CONFIRM = API + "/api/v1/order/confirm";
    //交易评论
    public static final String ORDER_COMMENT = API + "/api/v1/order/comment";
    //交易支付
    public static final String ORDER_PAY = API + "/api/v1/order/pay";


    /**
     * This is the only constant under /position.
     */
    public static final String POSITION_DETAILS = API + "/api/v1/position/details";


    /**
     * MARKET_LISTS shares the /market prefix with MARKET_SEARCH and MARKET_STATISTICS.
     */
    public static final String MARKET_LISTS = API + "/api/v1/market/lists";

    /**
     * GOODS_INFO, GOODS_HIDE and GOODS_COMMENT form the /goods group.
     */
    public static final String GOODS_INFO = API + "/api/v1/goods/info";
    public static final String GOODS_HIDE = API + "/api/v1/goods/hide";

    /**
     * ORDER_DETAILS joins the /order endpoints above, namely list, cancel, del, confirm, comment,
     * pay and payment.
     */
    public static final String ORDER_DETAILS = API + "/api/v1/order/details";
    public static final String GOODS_COMMENT = API + "/api/v1/goods/comment";


    /**
     * There are three /level endpoints, and payment and confirm use the same last segments as
     * ORDER_PAYMENT and ORDER_CONFIRM.
     */
    public static final String LEVEL_PAYMENT = API + "/api/v1/level/payment";
    public static final String LEVEL_CONFIRM = API + "/api/v1/level/confirm";
    public static final String LEVEL_PAGE = API + "/api/v1/level/page";


    /**
     * Six constants share the /quick_pay/quick_bank prefix: BANK_LISTS, CARD_BIN, USER_BANK_LIST,
     * CARD_UN_BUNDLE, QUICK_PAY_SMS and CONFIRM_PAY. Moving that prefix means editing each of
     * them.
     */
    public static final String BANK_LISTS = API + "/api/v1/quick_pay/quick_bank/bank_lists";


    public static final String CARD_BIN = API + "/api/v1/quick_pay/quick_bank/card_bin";


    public static final String USER_BANK_LIST = API + "/api/v1/quick_pay/quick_bank/user_bank_list";
    public static final String CARD_UN_BUNDLE = API + "/api/v1/quick_pay/quick_bank/card_un_bundle";
    public static final String QUICK_PAY_SMS = API + "/api/v1/quick_pay/quick_bank/quick_pay_sms";
    public static final String CONFIRM_PAY = API + "/api/v1/quick_pay/quick_bank/confirm_pay";


    /**
     * The two /account_records endpoints differ only in their last segment.
     */
    public static final String ACCOUNT_RECORDS_GET_ACCOUNT_TYPE = API + "/api/v1/account_records/get_account_type";
    public static final String ACCOUNT_RECORDS_LISTS = API + "/api/v1/account_records/lists";

    /**
     * Withdrawal endpoints split into two sub-paths. withdrawal_records holds withdrawal and
     * lists, and member_bank holds add, edit, info, add_lists and edit_lists.
     */
    public static final String WITHDRAWAL_WITHDRAWAL_RECORDS_WITHDRAWAL = API + "/api/v1/withdrawal/withdrawal_records/withdrawal";
    public static final String WITHDRAWAL_MEMBER_BANK_ADD = API + "/api/v1/withdrawal/member_bank/add";
    public static final String WITHDRAWAL_MEMBER_BANK_EDIT = API + "/api/v1/withdrawal/member_bank/edit";
    public static final String WITHDRAWAL_MEMBER_BANK_INFO = API + "/api/v1/withdrawal/member_bank/info";
    public static final String WITHDRAWAL_MEMBER_BANK_ADD_LISTS = API + "/api/v1/withdrawal/member_bank/add_lists";
    public static final String WITHDRAWAL_MEMBER_BANK_EDIT_LISTS = API + "/api/v1/withdrawal/member_bank/edit_lists";
    public static final String WITHDRAWAL_RECORDS_LISTS = API + "/api/v1/withdrawal/withdrawal_records/lists";

}
