// Stand-in for the maker's picker library (not served by any registry): a picked image file.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) { this.path = path; }
}
