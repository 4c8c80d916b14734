/*
 * Plain data holder for an app version record. When written by Jackson, the four
 * NON_NULL-annotated string fields are left out if they are null; the other four follow the
 * mapper's default inclusion.
 */
package in.elveza.pojo;

import com.fasterxml.jackson.annotation.JsonInclude;

public class AppVersion {
    public String type;
    public Integer ver;
    public Integer minRequiredVer;
    public String version;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String versionId;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String url;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String setupFileName;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String blogUrl;
}
