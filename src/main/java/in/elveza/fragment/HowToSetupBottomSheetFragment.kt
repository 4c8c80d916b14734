/*
 * A non-cancelable bottom sheet shows setup steps and offers to share a download link or call
 * support. showDialog creates the sheet and stores its tag in the companion's referralScreen,
 * which every analytics event reports as ReferralScreen. That value is shared by all instances.
 * onCreate loads the current user. onViewCreated dismisses at once when there is no user;
 * otherwise it fills the sign-in instruction with the user's email, logs a Screenview and wires
 * the close, share and call buttons. Sharing assembles a multi-step message and opens the system
 * chooser.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.LayoutNewBottomSheetSetupScreenBinding
import `in`.elveza.pojo.User
import `in`.elveza.utils.ShareUtils
import `in`.elveza.utils.Utils

import kotlin.text.trimIndent

class HowToSetupBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutNewBottomSheetSetupScreenBinding
    private var user: User? = null
    private var downloadLink: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the dialog built later in onCreateDialog uses
        // this theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        user = User.getCurrentUser(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet is forced fully open, with no collapsed state and no dragging, each time it is
        // shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val d = dialogInterface as? BottomSheetDialog
            val bottomSheet = d?.behavior
            if (bottomSheet != null) {
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.skipCollapsed = true
                bottomSheet.isDraggable = false
                bottomSheet.peekHeight = 0
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_new_bottom_sheet_setup_screen,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView and shareDownloadLink dereference user with !!, so without a user the sheet
        // closes before any view setup or event logging.
        if (user == null) {
            dismiss()
            return
        }
        setupView()
        setListener()
    }

    private fun setupView() {
        val second = StringBuilder()
        // If this resource string is empty, the second instruction view keeps its layout text. If
        // the email is empty, only the instruction is shown.
        val signInInstruction = activity?.getString(R.string.email_string)?.trim()
        if (signInInstruction.isNullOrEmpty().not()) {
            second.append(signInInstruction)
            val email = user!!.email?.trim()
            if (Utils.isNotEmpty(email)) {
                // The address goes inside bold tags and quotes, and Html.fromHtml turns the markup
                // into styled text.
                second.append(" <b>'")
                second.append(email)
                second.append("'</b> ")
            }
            binding.secondInstructionView.text = Html.fromHtml(second.toString())
        }
        setEvent("Screenview")
    }

    private fun setEvent(event: String) {
        val propertyMap: MutableMap<String, Any> = mutableMapOf()
        // This reads the companion field, so it holds the tag of the most recently shown sheet,
        // not a value kept per instance.
        val previousScreen = referralScreen
        if (previousScreen != null) {
            propertyMap.put("ReferralScreen", previousScreen)
        }
        propertyMap.put("CurrentScreen", "DesktopSetupAndTallySyncDetail")
        // Version 1 goes only on Screenview. Type goes only on SendDownloadLink, and only once
        // shareDownloadLink has set downloadLink. A CloseButton event, for example, carries just
        // CurrentScreen plus ReferralScreen when a tag was given.
        if ("Screenview".equals(event)) {
            propertyMap.put("Version", 1)
        }
        when (event) {
            "SendDownloadLink" -> {
                if (downloadLink != null) {
                    propertyMap.put("Type", downloadLink!!)
                }
            }
        }
        Analytics.logEvent(event, propertyMap)
    }

    private fun setListener() {

        binding.imgBtnClose.setOnClickListener {
            setEvent("CloseButton")
            dismiss()
        }
        binding.shareDownloadLink.setOnClickListener {
            shareDownloadLink()
        }
        binding.callSupport.setOnClickListener {
            setEvent("CallSupport")
            // The support number comes from string resources, and the event is logged before the
            // call is started.
            Utils.callPhoneNumber(requireActivity(),
                requireActivity().getString(R.string.elveza_phone_no))
        }
    }

    private fun shareDownloadLink() {
        // downloadLink is assigned before setEvent runs, so the SendDownloadLink event can carry
        // it as Type.
        downloadLink = "https://vendor.example/download.html"
        var shareText = "\n" +
                "You can view your Tally Data on Mobile by following these simple steps which should " +
                "take approximately 5-10 minutes." +
                "\n\n" +
                "1. On your desktop where you run Tally, Download the Biz Analyst Desktop App from our website " +
                "and install using one-click.\n" +
                "https://vendor.example/download.html"
        // trimIndent drops the blank edge lines and the indent, leaving "\n2. Enter ..."
        shareText += ("\n              \n              \n              2. Enter your email address (" +
                user!!.email + ") during sign in screen.\n              ").trimIndent()

        val helpLine = "\n\n" +
                "If you have any questions, write to us at help@vendor.example or call us at +91-0000000000" +
                " between 10 AM - 7 PM on working days.\n"
        // Step 3 and the help line are appended here, so the message reads step 1, step 2, step 3,
        // then the contact details, separated by blank lines.
        val shareIntent = ShareUtils.getShareTextIntent(
            "Check this app to get your Tally data on mobile",
            shareText +
                    "\n\n" +
                    "3. Add the companies you want to sync in Biz Analyst Desktop App " +
                    "(These companies need to be open in Tally as well). " +
                    "Your data will be automatically synced and you will receive a notification on mobile " +
                    "once the sync is complete." + helpLine,
            null
        )
        // The event is logged before the chooser opens, so it is recorded even if the user backs
        // out without sharing.
        setEvent("SendDownloadLink")
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }


    companion object {
        var referralScreen: String? = null
        private fun getInstance(): HowToSetupBottomSheetFragment {
            return HowToSetupBottomSheetFragment()
        }

        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String) {
            // As with other sheets, show would throw once the manager's state is saved, so nothing
            // is shown then.
            if (!fm.isStateSaved) {
                val fragment = getInstance()
                // With cancel turned off, back presses and outside taps do not close the sheet.
                // Only the close button or a missing user dismisses it.
                fragment.isCancelable = false
                // The tag is stored before show, so the Screenview logged in onViewCreated already
                // reports it as ReferralScreen.
                referralScreen = tag
                fragment.show(fm, tag)
            }
        }
    }
}
