package `in`.elveza.fragment

import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.adapter.ShareAppsAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentAssetSharingMoreOptionsBottomSheetBinding
import `in`.elveza.fragment.AssetSharingBottomSheetFragment.Format
import `in`.elveza.pojo.ShareAppsAdapterItem

class AssetSharingMoreOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    private val TAG = AssetSharingMoreOptionsBottomSheetFragment::class.java.simpleName
    private lateinit var binding: FragmentAssetSharingMoreOptionsBottomSheetBinding
    private var format: Format? = null
    private var mode: String? = null
    private var referralScreen: String? = null
    private var type: String? = null
    private var companyId: String? = null
    private var subscriptionId: String? = null
    private var listener: Listener? = null
    private var invoiceId:String? = null
    private var ctaType:String? = null
    private var adapter: ShareAppsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect when called before the dialog is created, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        arguments?.let {
            format = it.getSerializable(KEY_FORMAT) as? Format
            mode = it.getString(KEY_MODE)
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            type = it.getString(KEY_TYPE)
            companyId = it.getString(KEY_COMPANY_ID)
            subscriptionId = it.getString(KEY_SUBSCRIPTION_ID)
            invoiceId = it.getString(KEY_INVOICE_ID)
            ctaType = it.getString(KEY_CTA_TYPE)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_asset_sharing_more_options_bottom_sheet,
                container,
                false
            )
        // A missing or wrongly typed format argument closes the sheet before anything uses format;
        // a view is still returned because the signature requires a non-null View.
        format ?: run {
            dismiss()
            return binding.root
        }
        // Runs only after the null check on format above, which is what keeps format!! in the
        // selection callback and in setupView from throwing.
        setupRecyclerView()
        // setupView returns 1 when there is no context, no app handles the share intent, or every
        // handler has an empty label; the sheet then closes instead of showing an empty list, and
        // the close button is never wired.
        setupView().takeIf { it == 1 }?.let {
            dismiss()
            return binding.root
        }
        setClickListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applied once the dialog is shown: the sheet opens fully expanded, skips the collapsed
        // state and cannot be dragged, so with isCancelable false it closes only through the close
        // button or an app selection.
        dialog.setOnShowListener {
            (it as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    /**
     * Interface to define the contract for interaction with Asset Sharing functionality.
     */
    interface Listener {

        /**
         * Callback method for when a channel is selected to share the asset.
         *
         * @param format The format/type of the asset being shared
         * @param packageName The package name of the app used for sharing
         */
        fun onChannelSelected(format: Format, packageName:String?)

    }

    companion object {
        private const val KEY_FORMAT = "key_format"
        private const val KEY_MODE = "key_mode"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private const val KEY_TYPE = "key_type"
        private const val KEY_COMPANY_ID = "key_company_id"
        private const val KEY_SUBSCRIPTION_ID = "key_subscription_id"
        private const val WHATSAPP = "whatsapp"
        private const val KEY_INVOICE_ID = "KEY_INVOICE_ID"
        /**
         * Bundle keys are case-sensitive, so "KEY_TYPE" stays distinct from KEY_TYPE's "key_type"
         * and the two values do not overwrite each other.
         */
        private const val KEY_CTA_TYPE = "KEY_TYPE"


        /**
         * Creates a new instance of AssetSharingMoreOptionsBottomSheetFragment
         *
         * @param format The format of the asset to be shared
         * @param mode The current mode for the sharing context
         * @param listenerValue Stored under the invoice id key
         * @param referralScreen The screen name for referral tracking
         * @param companyId The company identifier
         * @param subscriptionId The subscription identifier
         * @return A new instance of AssetSharingMoreOptionsBottomSheetFragment
         */
        @JvmStatic
        private fun newInstance(
            format: Format?,
            mode: String?,
            listenerValue : String?,
            ctaType:String?,
            referralScreen: String?,
            type: String?,
            companyId: String?,
            subscriptionId: String?
        ): AssetSharingMoreOptionsBottomSheetFragment {
            // Create a new fragment instance
            val fragment = AssetSharingMoreOptionsBottomSheetFragment()
            val args = Bundle()
            args.putSerializable(KEY_FORMAT, format)
            args.putString(KEY_MODE, mode)
            args.putString(KEY_REFERRAL_SCREEN, referralScreen)
            args.putString(KEY_TYPE, type)
            args.putString(KEY_COMPANY_ID, companyId)
            args.putString(KEY_SUBSCRIPTION_ID, subscriptionId)
            // Stored as the invoice id, which onCreate reads into invoiceId.
            args.putString(KEY_INVOICE_ID, listenerValue)
            args.putString(KEY_CTA_TYPE, ctaType)
            fragment.arguments = args
            return fragment
        }


        /**
         * Shows the bottom sheet dialog for asset sharing if the fragment manager state is not saved.
         *
         * - Checks if the fragment manager's state is not saved
         * - Creates a new instance of the dialog with the provided parameters
         * - Sets up the dialog to be non-cancelable
         * - Sets the provided share listener
         * - Shows the dialog using the provided fragment manager and tag
         *
         * @param format The format of the asset to be shared
         * @param mode The current mode for the sharing context
         * @param companyId The company identifier
         * @param screenName The screen name for referral tracking
         * @param subscriptionId The subscription identifier
         * @param listener The listener to handle share events
         * @param fm The FragmentManager to handle the dialog lifecycle
         * @param tag The tag to identify the dialog
         */
        @JvmStatic
        fun showDialog(
            format: Format,
            mode: String?,
            listenerValue:String?,
            ctaType:String?,
            screenName: String?,
            type: String?,
            companyId: String?,
            subscriptionId: String?,
            listener: Listener,
            fm: FragmentManager,
            tag: String
        ) {
            // Check if fragment manager state is not saved
            if (!fm.isStateSaved) {
                // Create new dialog instance with provided parameters
                val dialog = newInstance(
                    format,
                    mode,
                    listenerValue,
                    ctaType,
                    screenName,
                    type,
                    companyId,
                    subscriptionId
                )
                // Make dialog non-cancelable
                dialog.isCancelable = false
                // Set the provided listener
                dialog.setListener(listener)
                // Show the dialog
                dialog.show(fm, tag)
            }
        }
    }

    /**
     * Sets the listener for the asset sharing functionality.
     *
     * @param listener The listener to be set
     */
    private fun setListener(listener: Listener) {
        // The listener is held only on this instance and not in arguments, so a fragment recreated
        // by the system has none and a selection then only logs and dismisses.
        this.listener = listener
    }

    /**
     * Sets up the RecyclerView for sharing apps with a custom adapter and listener.
     */
    private fun setupRecyclerView() {
        // Initialize the ShareAppsAdapter
        adapter = ShareAppsAdapter().apply {
            // Set up a listener for app selection
            setListener(object : ShareAppsAdapter.Listener {
                /**
                 * Called when an app is selected from the share options
                 *
                 * @param name The display name of the selected app
                 * @param resolveInfo Detailed information about the app for sharing
                 */
                override fun onAppSelected(name: String, resolveInfo: ResolveInfo) {
                    // Log the event of app selection
                    logEvent(name)

                    // Notify the share listener that a channel has been selected
                    this@AssetSharingMoreOptionsBottomSheetFragment.listener?.onChannelSelected(
                        format!!, resolveInfo.activityInfo?.applicationInfo?.packageName
                    )

                    // Dismiss the current bottom sheet
                    dismiss()
                }
            })
        }

        binding.recyclerApps.adapter = adapter

    }

    private fun setupView(): Int {
        // Returns 1 to make onCreateView dismiss; 0 means the adapter received at least one app.
        val packageManager = context?.packageManager ?: return 1
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The MIME type decides which apps are offered; the when is exhaustive, so a new Format
        // value needs a branch here.
        intent.type = when (format!!) {
            Format.PDF -> "application/pdf"
            Format.CSV -> "text/csv"
            Format.TEXT -> "text/plain"
        }

        val resolveInfos = packageManager.queryIntentActivities(intent, 0).filterNotNull()
        if (resolveInfos.isEmpty()) {
            return 1
        }
        val shareResolveList = ArrayList<ShareAppsAdapterItem>()
        resolveInfos.forEach {
            val appName = it.loadLabel(packageManager).toString()
            // Handlers with an empty label are skipped, so the list can end up empty even when
            // resolveInfos is not.
            if (appName.isNotEmpty()) {
                val appIcon = it.loadIcon(packageManager)
                val item = ShareAppsAdapterItem(appName, appIcon, it)
                //whatsapp always be first in the list
                if (WHATSAPP.equals(appName, true) && shareResolveList.isNotEmpty()) {
                    shareResolveList.add(0, item)
                } else {
                    shareResolveList.add(item)
                }
            }
        }
        if (shareResolveList.isEmpty()) return 1

        // adapter is created in setupRecyclerView, which onCreateView calls before this.
        adapter?.updateData(shareResolveList)
        return 0
    }

    private fun setClickListener() {
        binding.imgBtnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun logEvent(channel : String) {
        // Nothing is logged unless both referralScreen and type are non-empty; InvoiceNumber and
        // CtaType are added only when set, while Mode may be logged as null.
        if (referralScreen.isNullOrEmpty() || type.isNullOrEmpty()) return
        val event = HashMap<String, Any?>()
        event["ReferralScreen"] = referralScreen
        event["CurrentScreen"] = "ShareDetail"
        if (!invoiceId.isNullOrEmpty())  event["InvoiceNumber"] = invoiceId
        if (!ctaType.isNullOrEmpty()) event["CtaType"] = ctaType
        event["Type"] = type
        event["Mode"] = mode
        event["Channel"] = channel
        Analytics.logEvent("Share",event)
    }

}
