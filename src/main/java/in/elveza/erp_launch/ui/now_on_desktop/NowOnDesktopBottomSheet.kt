/*
 * Presents an expanded bottom sheet that pages through the fixed feature cards and offers a
 * continue button that passes a download link back to the caller. ERPLaunchData arrives as a
 * Parcelable argument and is read in onCreate, while newInstance assigns the Listener directly on
 * the instance. onViewCreated dismisses the sheet at once when the data is missing. Otherwise it
 * labels the button from nowOnDesktopSheetCTA, sets up a snapping RecyclerView with an indicator
 * and wires the click handler.
 */
package `in`.elveza.erp_launch.ui.now_on_desktop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.databinding.FragmentNowOnDesktopBottomSheetBinding
import `in`.elveza.erp_launch.data.model.ERPLaunchData

class NowOnDesktopBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentNowOnDesktopBottomSheetBinding

    private var erpLaunchData: ERPLaunchData? = null
    private var listener: Listener? = null

    private val TAG = this::class.java.simpleName

    companion object {
        private const val KEY_ERP_LAUNCH_DATA = "key_erp_launch_data"

        @JvmStatic
        fun newInstance(
            erpLaunchData: ERPLaunchData?,
            listener: Listener
        ): NowOnDesktopBottomSheet {
            return NowOnDesktopBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putParcelable(KEY_ERP_LAUNCH_DATA, erpLaunchData)
                }
                // The listener lives only in a field, not in the arguments. A fragment that the
                // framework recreates therefore has a null listener, and pressing continue then
                // only dismisses the sheet.
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // getParcelable gives null when newInstance was passed null data, and onViewCreated
            // turns that into an immediate dismiss.
            this@NowOnDesktopBottomSheet.erpLaunchData = getParcelable(KEY_ERP_LAUNCH_DATA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                (it as? BottomSheetDialog)?.also { dialog ->
                    dialog.behavior.apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        // Unlike the download sheet, dragging is left at its default here, so the
                        // user can swipe this sheet away.
                        peekHeight = 0
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentNowOnDesktopBottomSheetBinding>(
        inflater,
        R.layout.fragment_now_on_desktop_bottom_sheet,
        container,
        false
    ).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing data closes the sheet before any view setup, so the !! uses below run only when
        // the data is present.
        if (erpLaunchData == null) {
            dismiss()
        } else {
            // The !! holds because erpLaunchData is set only in onCreate, and this branch runs
            // only after the null check.
            binding.btnContinue.text = erpLaunchData!!.nowOnDesktopSheetCTA
            setupRecyclerView()
            setClickListeners()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerErpFeatures.adapter = ERPFeaturesAdapter()
        // PagerSnapHelper makes each fling settle on one whole card, so swiping feels like turning
        // pages.
        PagerSnapHelper().also {
            it.attachToRecyclerView(binding.recyclerErpFeatures)
        }

        binding.spiIndicator.attachToRecyclerView(binding.recyclerErpFeatures)
    }

    /**
     * The host implements this to learn when continue is pressed. The link is nullable in this
     * signature.
     */
    interface Listener {
        fun onContinue(downloadLink: String?)
    }

    private fun setClickListeners() {
        binding.btnContinue.setOnClickListener {
            // onContinue runs before dismiss, so the caller gets the link, which may be null,
            // while this sheet is still attached.
            listener?.onContinue(downloadLink = erpLaunchData!!.downloadLink)
            dismiss()
        }
    }
}
