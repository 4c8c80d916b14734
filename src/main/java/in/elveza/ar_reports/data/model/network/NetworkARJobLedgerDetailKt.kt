/*
 * Converts network ledger entries into ARJobLedgerDetail models. The list version walks the input
 * in order and keeps only the entries that the single-entry parse turns into a model. The
 * single-entry parse trims the name, matches the raw status and error code strings against the
 * model's enums, and passes the modes through getModeOfReminder. The JvmName fixes the class that
 * Java callers use to reach these functions.
 */
@file:JvmName("NetworkARJobLedgerDetailKt")

package `in`.elveza.ar_reports.data.model.network

import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.ar_settings_flow.data.model.getModeOfReminder

/**
 * Null entries and entries rejected by the single-entry parse are skipped, and order is kept. For
 * example, [null, name "  ", name " A "] yields one detail named "A".
 */
fun List<NetworkARJobLedgerDetail?>.parse(): List<ARJobLedgerDetail> = buildList {
    this@parse.forEach { item ->
        item?.parse()?.let { add(it) }
    }
}

// Entries without a non-blank ledger name are dropped.
fun NetworkARJobLedgerDetail.parse(): ARJobLedgerDetail? =
    name?.trim()?.ifEmpty { return null }?.let { ledgerName ->
        ARJobLedgerDetail(
            name = ledgerName,
            email = email,
            dialCode = dialCode,
            number = number,
            status = when {
                // Each branch compares the enum's value with the raw status case-insensitively,
                // and the first match wins. A null or unrecognised status maps to a null status,
                // not an error.
                ARJobLedgerDetail.Status.PENDING.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.PENDING
                ARJobLedgerDetail.Status.SUCCESS.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.SUCCESS
                ARJobLedgerDetail.Status.PARTIAL_SUCCESS.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.PARTIAL_SUCCESS
                ARJobLedgerDetail.Status.FAILED.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.FAILED
                ARJobLedgerDetail.Status.JOB_FAILED.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.JOB_FAILED
                ARJobLedgerDetail.Status.ADD_SETTING_REJECT.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.ADD_SETTING_REJECT
                ARJobLedgerDetail.Status.NO_BILLS_FOUND.value.equals(
                    status,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.Status.NO_BILLS_FOUND
                else -> null
            },
            message = message,
            mode = mode?.getModeOfReminder(),
            errorCode = when {
                // Only the two WhatsApp codes are recognised. Any other code, or null, becomes a
                // null errorCode, so other server error codes are dropped here.
                ARJobLedgerDetail.ErrorCode.WA_NOT_OPT_IN.value.equals(
                    errorCode,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.ErrorCode.WA_NOT_OPT_IN
                ARJobLedgerDetail.ErrorCode.WA_OPTED_OUT.value.equals(
                    errorCode,
                    ignoreCase = true
                ) -> ARJobLedgerDetail.ErrorCode.WA_OPTED_OUT
                else -> null
            },
            modes = modes?.getModeOfReminder(),
            coinsDebitStatus = coinsDebitStatus
        )
    }
