package com.telromex.www.im;

import android.util.Log;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.MainActivity;
import com.telromex.www.util.AppUtil;

public class SendMsg {

    public static void sendKefu(int i){
        JsonData sendKefu = JsonData.newMap();
        sendKefu.put("type","service");
        sendKefu.put("user_id", AppUtil.getUserInfo().getId());
        sendKefu.put("admin_id", i);
        sendKefu.put("state",0);
        String kefuid = sendKefu.toString();
        Log.e("qth",sendKefu.toString());
        MainActivity.jWebSClientService.sendMsg(kefuid);
    }


    public static void sendLogin(){
        JsonData sendKefu = JsonData.newMap();
        sendKefu.put("type","login");
        sendKefu.put("user_id", AppUtil.getUserInfo().getId());
        sendKefu.put("state",0);
        MainActivity.jWebSClientService.sendMsg(sendKefu.toString());
    }

    public static JsonData getSendText(int id,String str) {
        JsonData sendMap = JsonData.newMap();
        sendMap.put("admin_id",id);
        sendMap.put("type","message");
        sendMap.put("user_id", AppUtil.getUserInfo().getId());
        sendMap.put("state",0);
        sendMap.put("content",str);
        sendMap.put("msg_type",0);
        sendMap.put("device","android");
        return sendMap;
    }


    public static JsonData getSendQid(int id,String str,int p) {
        JsonData sendMap = JsonData.newMap();
        sendMap.put("admin_id",id);
        sendMap.put("type","message");
        sendMap.put("user_id", AppUtil.getUserInfo().getId());
        sendMap.put("state",0);
        sendMap.put("content",str);
        sendMap.put("msg_type",3);
        sendMap.put("qid",p);
        sendMap.put("device","android");
        return sendMap;
    }

    public static JsonData getSendImg(int id,String str) {
        JsonData sendMap = JsonData.newMap();
        sendMap.put("admin_id",id);
        sendMap.put("type","message");
        sendMap.put("user_id", AppUtil.getUserInfo().getId());
        sendMap.put("state",0);
        sendMap.put("content_app",str);
        sendMap.put("content","<img style=\"max-width: 150px;height: auto;border-radius: 10px;\" src=\""+str+"\"></img>");
        sendMap.put("msg_type",1);
        sendMap.put("qid","");
        sendMap.put("device","android");

        return sendMap;
    }

    public static void sendText(JsonData sendMap) {
        MainActivity.jWebSClientService.sendMsg(sendMap.toString());
    }
}
