/*
 * Holds a party name that defaults to an empty string, not null.
 */
package in.elveza.pojo.room;

public class Party {
    public String partyName = "";

}
