/*
 * Plain holder for one video, filled through its setters; of its fields, only the address and the
 * cover address can be read back through the methods here.
 */
package com.brivivia.sdk.common.entity;

/**
 * A video: its address, cover, title, length in seconds and size in bytes.
 */
public class VideoInfo {

    private String url;
    private String title;
    /**
     * Length in whole seconds; zero until set.
     */
    private long duration;
    private String imageUrl;
    private long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
