package com.zenlaza.bets.common;

/**
 * A news post, read with Gson from the news data and handed to DetailsActivity as JSON.
 */
public class Post {
    private String title;
    private String category;
    private String thumbnail;
    private String postEditInfo;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPostEditInfo() {
        return postEditInfo;
    }

    public String getContent() {
        return content;
    }
}
