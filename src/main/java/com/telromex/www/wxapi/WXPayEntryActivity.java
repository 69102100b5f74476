package com.telromex.www.wxapi;

/**
 * 微信支付结果的回调，处理同 WXEntryActivity。
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
