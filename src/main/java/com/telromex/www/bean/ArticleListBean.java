package com.telromex.www.bean;

/**
 * An article of the extension page, shown as HTML content.
 */
public class ArticleListBean {

    private String title;
    private String image;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
