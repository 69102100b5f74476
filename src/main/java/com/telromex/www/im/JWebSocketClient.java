/*
 * Opens the chat WebSocket, logs the current user in once the handshake completes, and republishes
 * each incoming text frame on the app-wide RxBus under the IM_CHATMSG key. This lets other code
 * receive chat messages without holding the socket. Close and error callbacks only write to the
 * log.
 */
package com.telromex.www.im;

import android.util.Log;

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        // Draft_6455 selects the standard RFC 6455 handshake and framing.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
        // Log in to the chat server as soon as the connection is open
        JsonData js = JsonData.newMap();
        js.put("type","login");
        // getId() is called on the result of AppUtil.getUserInfo(), so user info must be stored
        // before the socket opens.
        js.put("user_id", AppUtil.getUserInfo().getId());
        js.put("state",0);
        send(js.toString());
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient", "onMessage()");
        // The payload is posted as the raw string, and subscribers must parse it themselves.
        RxBus.getInstance().post(AppConstants.IM_CHATMSG, message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError()");
    }

}
