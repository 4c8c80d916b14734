package in.elveza.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The server's plain reply to calls that return no data of their own. message carries the
 * server's text, for example "success", "true"/"false" for the user-exists check, or the reason a
 * call was refused.
 */
@JsonIgnoreProperties("stability")
public class CommonResponse {
    public String message;
}
