/*
 * Lists the states of the share history, each with a display label and a terminal flag, plus a
 * lookup from text to a state.
 */
package `in`.elveza.enums

enum class AutoShareHistoryStatus(val displayName:String,val isTerminal:Boolean)
{
    ALL("All",false),
    CREATED("Created",false),
    PENDING("Pending", false),
    SHARED("Success",true),
    PARTIALSUCCESS("Partial Success",false),
    FAILED("Failed", true);

    companion object {
        /**
         * Compares the text with constant names, ignoring case, and not with display labels. So
         * "shared" gives SHARED, but "Success" gives null.
         */
        fun getStatusForText(text: String): AutoShareHistoryStatus ?{
            for (status in AutoShareHistoryStatus.values()) {
                if(status.name.equals(text,true)) {
                    return status
                }
            }
            return null;
        }
    }
}
