/*
 * Builds the JSON frames of the chat protocol and pushes them through the socket service held in
 * MainActivity.jWebSClientService. Every frame carries the current user's id from
 * AppUtil.getUserInfo() and state 0. The getSend* methods only build a message map, which the
 * caller passes to sendText to serialize and send. sendKefu and sendLogin build and send in one
 * step.
 */
package com.telromex.www.im;

import android.util.Log;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.MainActivity;
import com.telromex.www.util.AppUtil;

public class SendMsg {

    public static void sendKefu(int adminId){
        JsonData sendKefu = JsonData.newMap();
        sendKefu.put("type","service");
        sendKefu.put("user_id", AppUtil.getUserInfo().getId());
        sendKefu.put("admin_id", adminId);
        sendKefu.put("state",0);
        Log.e("qth",sendKefu.toString());
        // The static service field is read at call time, so if it is still null this line throws
        // NullPointerException.
        MainActivity.jWebSClientService.sendMsg(sendKefu.toString());
    }


    /**
     * Builds the same login frame that JWebSocketClient.onOpen sends, but routes it through the
     * service instead of a particular socket.
     */
    public static void sendLogin(){
        JsonData login = JsonData.newMap();
        login.put("type","login");
        login.put("user_id", AppUtil.getUserInfo().getId());
        login.put("state",0);
        MainActivity.jWebSClientService.sendMsg(login.toString());
    }

    /**
     * For example, getSendText(5, "hi") yields admin_id 5, type message, content hi, msg_type 0
     * and device android, plus the user's id and state 0. Nothing is sent until sendText is
     * called.
     */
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


    public static JsonData getSendQid(int id,String str,int qid) {
        JsonData sendMap = JsonData.newMap();
        sendMap.put("admin_id",id);
        sendMap.put("type","message");
        sendMap.put("user_id", AppUtil.getUserInfo().getId());
        sendMap.put("state",0);
        sendMap.put("content",str);
        // Same keys as getSendText, with msg_type 3 and an extra qid field.
        sendMap.put("msg_type",3);
        sendMap.put("qid",qid);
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
        // content holds an HTML img tag with str as its src, for display, while content_app keeps
        // the bare string.
        sendMap.put("content","<img style=\"max-width: 150px;height: auto;border-radius: 10px;\" src=\""+str+"\"></img>");
        sendMap.put("msg_type",1);
        // qid is set to an empty string, so the image frame has the same keys as getSendQid's
        // frame.
        sendMap.put("qid","");
        sendMap.put("device","android");

        return sendMap;
    }

    public static void sendText(JsonData sendMap) {
        MainActivity.jWebSClientService.sendMsg(sendMap.toString());
    }
}
