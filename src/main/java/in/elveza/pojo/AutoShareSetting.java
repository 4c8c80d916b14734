package in.elveza.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The company's invoice auto-share setting as the server returns it: whether auto-share is on,
 * and whether the feature is still in beta.
 */
@JsonIgnoreProperties("stability")
public class AutoShareSetting {
    public boolean enabled;
    public boolean beta;
}
