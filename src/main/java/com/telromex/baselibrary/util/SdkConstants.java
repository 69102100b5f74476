package com.telromex.baselibrary.util;

/**
 * 库的常量；App 的 AppConstants 继承它。
 */
public class SdkConstants {
}
