/*
 * Wraps a list of YouTube video objects in one response, with an empty constructor.
 */
package in.elveza.pojo;

import java.util.List;

public class YoutubeVideoIdResponse {

    public List<YoutubeVideoObject> youtubeVideoObjects;


    public YoutubeVideoIdResponse() {
    }
}
