package com.telromex.www.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chat socket message or a message of the chat history. type "service" announces the staff
 * member (admin_id, username, avatar); other messages carry msg_type 0 text, 1 image (content_app
 * is its URL) or 3 questions (content is a JSON list of ChatQidBean).
 */
public class ChatBean implements MultiItemEntity {

    private String type;
    private int admin_id;
    private String username;
    private String avatar;
    private int msg_type;
    private String content;
    private String content_app;
    /**
     * The row layout: 1 (ChatAdapter.IM_LEFT) for a message from the staff, 0 (IM_RIGHT) for the
     * user's own. Sent by the server under this key; absent means 0.
     */
    private int itemType;

    public String getType() {
        return type;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getContent() {
        return content;
    }

    public String getContent_app() {
        return content_app;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
