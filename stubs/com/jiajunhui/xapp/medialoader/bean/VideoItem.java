// Stand-in for the media loader's bean (the library is not served by any registry here): a video's path.
package com.jiajunhui.xapp.medialoader.bean;

public class VideoItem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
