/*
 * Shows a fully expanded, non-draggable bottom sheet that displays a desktop download link and a
 * close button. The link goes from newInstance into the fragment arguments, is read into
 * downloadLink in onCreate, and is written to the text view in onViewCreated. The binding is
 * assigned in onCreateView, so it can only be used from onViewCreated onward.
 */
package `in`.elveza.erp_launch.ui.download_erp_desktop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentDownloadErpDesktopBottomSheetBinding

class DownloadERPDesktopBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDownloadErpDesktopBottomSheetBinding
    private var downloadLink: String? = null
    private val TAG = this::class.java.simpleName

    companion object {
        private const val KEY_DOWNLOAD_LINK = "key_download_link"

        @JvmStatic
        fun newInstance(downloadLink: String?): DownloadERPDesktopBottomSheet {
            return DownloadERPDesktopBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putString(KEY_DOWNLOAD_LINK, downloadLink)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built, and that happens after onCreate, so the
        // rounded bottom-sheet theme takes effect.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)

        // The link is read from the arguments Bundle, not kept as a constructor value, so it
        // survives when the framework recreates the fragment and restores its arguments.
        arguments?.apply {
            this@DownloadERPDesktopBottomSheet.downloadLink = getString(KEY_DOWNLOAD_LINK)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The behavior is changed only once the dialog shows. Being expanded, with
            // skipCollapsed set and peekHeight 0, means the sheet never rests half open.
            setOnShowListener {
                (it as? BottomSheetDialog)?.also { dialog ->
                    dialog.behavior.apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        // Swiping cannot close the sheet, so it closes through imgBtnClose or the
                        // dialog's usual cancel paths.
                        isDraggable = false
                        peekHeight = 0
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentDownloadErpDesktopBottomSheetBinding>(
        inflater,
        R.layout.fragment_download_erp_desktop_bottom_sheet,
        container,
        false
    ).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If downloadLink is null, for example when newInstance was given null, the
        // label_desktop_download_link string is shown instead.
        binding.txtLink.text = downloadLink ?: getString(R.string.label_desktop_download_link)
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            dismiss()
        }
    }
}
