/*
 * Wraps a single JWebSocketClient. connect builds it for a URL resolved by HttpUtil.applyBaseUrl
 * and opens it; sendMsg and close then act on it. Before connect the client is null, so both calls
 * do nothing.
 */
package com.telromex.www.im;

import com.telromex.baselibrary.network.HttpUtil;

import java.net.URI;

/**
 * 聊天长连接：MainActivity 持有它，SendMsg 经它把消息发给聊天服务器。
 */
public class JWebSocketClientService {
    private JWebSocketClient client;

    public void connect(String url) {
        // Calling connect again replaces the held client, so later sendMsg and close act on the
        // newest one.
        client = new JWebSocketClient(URI.create(HttpUtil.applyBaseUrl(url)));
        client.connect();
    }

    public void sendMsg(String msg) {
        // Messages are sent only while the connection is open.
        if (client != null && client.isOpen()) {
            client.send(msg);
        }
    }

    public void close() {
        if (client != null) {
            client.close();
        }
    }
}
