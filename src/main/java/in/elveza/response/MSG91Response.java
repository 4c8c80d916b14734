/*
 * Holds the fields of a messaging-service reply; invisible starts at -1.
 */
package in.elveza.response;

public class MSG91Response {
    public String request_id;
    public String type;
    public String message;
    public int statusCode;
    public String error;
    public int invisible = -1;
}
