/*
 * Holds a YouTube video's ids, name, status, link and creation time, all as strings, and is
 * Serializable.
 */
package in.elveza.pojo;

import java.io.Serializable;

public class YoutubeVideoObject implements Serializable {

    public String videoId;
    public String name;
    public String status;
    public String videoLink;
    public String id;
    public String createdAt;


    public YoutubeVideoObject() {
    }
}
