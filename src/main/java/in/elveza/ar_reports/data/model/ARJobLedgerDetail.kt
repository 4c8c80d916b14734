/*
 * Describes one entry in an auto-reminder job's detail: a name with an optional email or phone, a
 * status, a reminder mode or modes, a message and an error code. @Parcelize generates the
 * Parcelable code for it.
 */
package `in`.elveza.ar_reports.data.model

import android.os.Parcelable
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import kotlinx.parcelize.Parcelize

@Parcelize
data class ARJobLedgerDetail(
        val name: String,
        val email : String? = null,
        val dialCode: String? = null,
        val number: String? = null,
        val status: Status? = null,
        val count: Int = 0,
        val header: Boolean = false,
        val message: String? = null,
        val mode: ModeOfReminder? = null,
        val errorCode: ErrorCode? = null,
        val modes: List<ModeOfReminder>? = null,
        val coinsDebitStatus: String? = null,
): Parcelable {

    /**
     * Each constant keeps its string form in value. The first four are readable labels, and the
     * last three are camelCase codes.
     */
    enum class Status(val value: String) {
        PENDING("Pending"),
        SUCCESS("Success"),
        PARTIAL_SUCCESS("Partial Success"),
        FAILED("Failed"),
        JOB_FAILED("jobFailed"),
        ADD_SETTING_REJECT("addSettingsReject"),
        NO_BILLS_FOUND("noBillsFound");
    }

    /**
     * The value strings hold the upper-case WhatsApp opt-in error codes.
     */
    enum class ErrorCode(val value: String) {
        WA_NOT_OPT_IN("WHATSAPP_NOT_OPT_IN"),
        WA_OPTED_OUT("WHATSAPP_OPTED_OUT");
    }
}
