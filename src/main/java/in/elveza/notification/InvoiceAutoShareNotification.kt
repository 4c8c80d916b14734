/*
 * Builds and posts an auto-share notification from a push payload, but only when the payload's cid
 * matches the current company. send maps the notification action to a history status and analytics
 * names, and logs a delivery event. It then builds a collapsed and an expanded RemoteViews and an
 * extras Bundle for the screen the notification opens. The daily report (ALL) gets a per-status
 * count summary as its expanded view. The other statuses reuse the standard layout with an action
 * label. A missing cid, no current company or an unhandled action returns before anything is
 * logged or posted.
 */
package `in`.elveza.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import `in`.elveza.R
import `in`.elveza.activity.AutoShareHistoryActivity
import `in`.elveza.activity.MainActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.enums.AutoShareHistoryStatus
import `in`.elveza.enums.NotificationStatus
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.HistoryNotification
import `in`.elveza.pojo.NotificationData
import `in`.elveza.utils.NotificationUtils
import `in`.elveza.utils.Utils

class InvoiceAutoShareNotification {
    fun send(context: Context, data: NotificationData?) {
        val cid = data?.cid ?: return
        val company = CompanyObject.getCurrCompany(context)?.companyId ?: return
        // A push for a different company than the one currently selected is dropped silently.
        if (company != cid) return
        val historyStatus: AutoShareHistoryStatus?
        var eventName: String? = null
        var eventProperty: String? = null
        // FAILED and FAILED_WITH_CONTACT share analytics names and differ only in the history
        // status that is passed on.
        when (data.notificationAction) {
            NotificationData.NotificationAction.AUTO_SHARE_INVOICE_DAILY_REPORT -> {
                historyStatus = AutoShareHistoryStatus.ALL
                eventName = "AutoShareSuccessReport"
                eventProperty = "ViewHistory"
            }
            NotificationData.NotificationAction.AUTO_SHARE_INVOICE_PENDING -> {
                historyStatus = AutoShareHistoryStatus.PENDING
                eventName = "AutoShareAddContact"
                eventProperty = "AddContact"
            }
            NotificationData.NotificationAction.AUTO_SHARE_INVOICE_FAILED -> {
                historyStatus = AutoShareHistoryStatus.FAILED
                eventName = "AutoShareInvoiceFailed"
                eventProperty = "AutoShareManually"
            }
            NotificationData.NotificationAction.AUTO_SHARE_INVOICE_FAILED_WITH_CONTACT -> {
                historyStatus = AutoShareHistoryStatus.PARTIALSUCCESS
                eventName = "AutoShareInvoiceFailed"
                eventProperty = "AutoShareManually"
            }
            else -> {
                historyStatus = null
            }
        }
        // Unhandled actions return here, before the analytics call, so "NotificationDelivered" is
        // logged only for the four actions above.
        if (historyStatus == null) return
        val eventParams = mutableMapOf<String, Any?>()
        eventParams["Type"] = eventName
        eventParams["CurrentScreen"] = "PushNotifcation"
        Analytics.logEvent("NotificationDelivered", eventParams)

        val customView = getCustomView(context, data, historyStatus, false, R.layout.view_auto_share_notification)
        // Only ALL uses the summary layout, and the other statuses get the standard layout with
        // showAction set to true.
        val expandedCustomView = if (historyStatus == AutoShareHistoryStatus.ALL) getExpandedAllStatusView(
            context,
            data
        ) else getCustomView(context, data, historyStatus, true, R.layout.view_auto_share_notification_expanded)
        // International subscriptions open MainActivity instead of the auto-share history screen.
        val destinationClass = if (Utils.isInternationalSubscription(context)) MainActivity::class.java else AutoShareHistoryActivity::class.java
        NotificationUtils.sendNotification(
            context,
            "Auto Share Daily Report",
            getExtras(data, historyStatus, eventProperty, eventName),
            null,
            "Auto Share Daily Report",
            destinationClass,
            null,
            NotificationCompat.DecoratedCustomViewStyle(),
            customView,
            expandedCustomView
        )
    }

    /**
     * historyStatus and the event names are always stored. The invoice id and notification list
     * are added only for PARTIALSUCCESS with a non-null invoiceId.
     */
    private fun getExtras(data: NotificationData, historyStatus: AutoShareHistoryStatus, eventProperty: String?, eventName: String?): Bundle {
        val extras = Bundle()
        extras.putSerializable("historyStatus", historyStatus)
        val notificationDataObject = data.notificationDataObject
        val invoiceId = notificationDataObject?.invoiceId
        if (historyStatus == AutoShareHistoryStatus.PARTIALSUCCESS && invoiceId != null) {
            extras.putString("invoiceId", invoiceId)
            val notifications = notificationDataObject?.notifications
            notifications?.let {
                val successNotifications = arrayListOf<HistoryNotification>()
                val otherNotifications = arrayListOf<HistoryNotification>()
                // Statuses are compared to SUCCESS's toString with case ignored. A null status
                // counts as not successful.
                successNotifications.addAll(it.filter { notifications -> NotificationStatus.SUCCESS.toString().equals(notifications.status, true) })
                otherNotifications.addAll(
                    it.filter { notifications -> !NotificationStatus.SUCCESS.toString().equals(notifications.status, true) }
                )
                // Successes come first and each group keeps its order, e.g. [FAILED a, SUCCESS b,
                // PENDING c, SUCCESS d] becomes [b, d, a, c].
                val notificationList = arrayListOf<HistoryNotification>()
                if (successNotifications.isNotEmpty()) notificationList.addAll(successNotifications)
                if (otherNotifications.isNotEmpty()) notificationList.addAll(otherNotifications)
                extras.putParcelableArrayList("notifications", ArrayList(notificationList))
                // customId is added only when the notifications list is non-null.
                extras.putString("customId", notificationDataObject?.customId)
            }
        }
        extras.putString("eventProperty", eventProperty)
        extras.putString("eventName", eventName)
        return extras
    }

    private fun getCustomView(
        context: Context,
        data: NotificationData,
        historyStatus: AutoShareHistoryStatus,
        showAction: Boolean,
        layoutResource: Int
    ): RemoteViews {
        val customView = RemoteViews(context.packageName, layoutResource)
        customView.setTextViewText(R.id.txt_title, data.title)
        customView.setTextViewText(R.id.txt_sub_title, data.message)
        // ALL hides the status icon. PENDING shows the pending icon, and FAILED and PARTIALSUCCESS
        // show the error icon.
        val statusVisibility = if (historyStatus == AutoShareHistoryStatus.ALL) View.GONE else View.VISIBLE
        val statusIcon = if (historyStatus == AutoShareHistoryStatus.PENDING) R.drawable.ic_pending_status else R.drawable.ic_error_info
        // The action text is set only for the expanded view, so the collapsed view shows whatever
        // its layout defines.
        if (showAction)
            customView.setTextViewText(
                R.id.txt_view_action,
                if (historyStatus == AutoShareHistoryStatus.PENDING) "UPDATE DETAILS" else "SHARE MANUALLY"
            )
        customView.setImageViewResource(R.id.img_status, statusIcon)
        customView.setViewVisibility(R.id.img_status, statusVisibility)
        return customView
    }

    private fun getExpandedAllStatusView(context: Context, data: NotificationData): RemoteViews {
        val customView = RemoteViews(context.packageName, R.layout.view_auto_share_notification_all_status_expanded)
        customView.setTextViewText(R.id.txt_title, data.title)
        customView.setTextViewText(R.id.txt_sub_title, data.message)
        var totalInvoice = 0
        var successInvoice = 0
        var pendingInvoice = 0
        var failedInvoice = 0
        var partialInvoice = 0
        val notificationDataObject = data.notificationDataObject
        // With no data object, every count and the total stay 0.
        notificationDataObject?.let {
            successInvoice = it.shared
            pendingInvoice = it.pending
            failedInvoice = it.failed
            partialInvoice = it.partialSuccess
            // The total is the sum of the four counts, e.g. 5 shared, 2 pending, 1 failed and 1
            // partial gives "Total: 9 Invoices".
            totalInvoice = successInvoice + pendingInvoice + failedInvoice + partialInvoice
        }
        customView.setTextViewText(R.id.txt_total_invoice, "Total: ${totalInvoice} Invoices")
        customView.setTextViewText(R.id.txt_success_count, "${successInvoice}")
        customView.setTextViewText(R.id.txt_pending_count, "${pendingInvoice}")
        customView.setTextViewText(R.id.txt_failed_count, "${failedInvoice}")
        customView.setTextViewText(R.id.txt_partial_count, "${partialInvoice}")
        return customView
    }
}
