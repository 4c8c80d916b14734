/*
 * Shows a non-cancelable, fully expanded bottom sheet of contact-details help text that depends on
 * a Type and a national-user flag passed in the fragment arguments. Callers use showDialog, which
 * builds the sheet through newInstance and does nothing once the FragmentManager has saved state.
 * onCreate reads the arguments back, and onCreateView picks the description and the extra WhatsApp
 * views, then wires the close button. The screen view and the close tap are both logged with the
 * same analytics properties.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentAddContactDetailsInfoBinding
import `in`.elveza.utils.extensions.visible

import java.util.HashMap

class AddContactDetailsInfoBottomSheet : BottomSheetDialogFragment() {

    private val TAG = AddContactDetailsInfoBottomSheet::class.java.simpleName
    private lateinit var binding: FragmentAddContactDetailsInfoBinding
    private var type: Type? = null
    private var isNationalUser = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the rounded style is in place when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // If the key is absent, type stays null, and onCreateView treats that as nothing to
            // show.
            type = getSerializable(KEY_TYPE) as Type?
            isNationalUser = getBoolean(KEY_IS_NATIONAL_USER, true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The behaviour is set in the show listener, once the sheet exists: expanded, with no
            // collapsed state and no dragging. Together with isCancelable false, the user can
            // leave only through the close button.
            setOnShowListener {
                val behaviour = (it as? BottomSheetDialog)?.behavior
                behaviour?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_contact_details_info, container, false)
        // Each branch yields a string resource id. For example, CONTACTS with isNationalUser false
        // skips the WhatsApp views and uses the email-only text.
        val descriptionRes = when (type) {
            Type.CONTACTS -> {
                if (isNationalUser) {
                    binding.txtWhatsappTitleBullet.visible()
                    binding.imgWhatsappIcon.visible()
                    binding.txtWhatsappTitle.visible()
                    binding.txtNewTag.visible()
                    binding.txtWhatsappDescription.visible()
                    R.string.label_add_ledger_info_desc
                } else {
                    R.string.label_add_ledger_info_desc_email_only
                }
            }

            Type.MOBILE -> {
                R.string.label_add_contact_detail_info_desc
            }
            else -> {
                // No type given: nothing to show
                dismiss()
                // Returns early, so no text, listeners or screen-view event are set up for a sheet
                // that is being dismissed.
                return binding.root
            }
        }
        binding.txtDescription.text = resources.getText(descriptionRes)
        setClickListeners()
        logEvent("Screenview")
        return binding.root
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }
    }

    private fun logEvent(eventName: String) {
        val properties = HashMap<String, Any>()
        properties["ReferralScreen"] = "UpdateLedgers"
        properties["CurrentScreen"] = "AddContactDetailInfo"
        Analytics.logEvent(eventName, properties)
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_IS_NATIONAL_USER = "key_is_national_user"

        @JvmStatic
        private fun newInstance(type: Type, isNationalUser: Boolean): AddContactDetailsInfoBottomSheet {
            return AddContactDetailsInfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, type)
                    putBoolean(KEY_IS_NATIONAL_USER, isNationalUser)
                }
            }
        }

        @JvmStatic
        fun showDialog(type: Type, isNationalUser: Boolean = true, fm: FragmentManager, tag: String) {
            // DialogFragment.show commits a transaction, which throws after state is saved, so the
            // request is dropped instead.
            if (!fm.isStateSaved) {
                newInstance(type, isNationalUser).apply {
                    isCancelable = false
                    show(fm, tag)
                }
            }
        }
    }

    /**
     * Stored with putSerializable in the arguments bundle, which works because Kotlin enums are
     * Serializable.
     */
    enum class Type {
        CONTACTS,
        MOBILE
    }
}
