/*
 * Stores a list of strings as a JSON array under a preference key chosen by the caller and reads
 * it back. Each tag holds a separate list, and saving replaces whatever that tag held before.
 */
package com.telromex.www.util;

import android.content.Context;

import com.telromex.baselibrary.util.GsonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryData {

    /**

     * 保存List

     * @param tag

     * @param datalist

     */

    public void saveList(Context context,

                                List<String> datalist,String tag) {

        // A null list leaves the stored value unchanged, while an empty list is saved as "[]".
        if (null == datalist) {

            return;

        }
        //创建Gson对象
        Gson gson = new Gson();

        String strJson = gson.toJson(datalist);
        AppUtil.sharedPreferencesPutString(context, tag, strJson);

    }



    /**

     * 获取List

     * @param tag

     */

    public List<String> getList(Context context,String tag) {

        List<String> datalist=new ArrayList<String>();

        String strJson = AppUtil.sharedPreferencesGetString(context, tag, null);

        // Nothing stored under the tag yields a new empty list, never null.
        if (null == strJson) {

            return datalist;

        }

        Gson gson = new Gson();

        return GsonUtil.getList(gson, strJson, String.class);

    }






}
