/*
 * Holds the list of follow-ups carried in one response object.
 */
package in.elveza.pojo;

import java.util.List;

public class FollowUpResponse {
    public List<Followup> followups;
}
