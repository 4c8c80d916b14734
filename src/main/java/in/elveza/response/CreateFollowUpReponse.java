/*
 * Holds a message and the follow-ups returned after creating one.
 */
package in.elveza.response;

import in.elveza.pojo.Followup;

import java.util.List;

public class CreateFollowUpReponse {
    public String message;
    public List<Followup>  followup;
}
