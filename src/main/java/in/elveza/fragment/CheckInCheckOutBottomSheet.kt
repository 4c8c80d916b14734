/*
 * Shows a bottom sheet that records a check-in ("Punch In") or check-out for the current user at a
 * party, using the device location and address passed in when it is shown. showDialog builds the
 * fragment, onCreate reads the arguments, and onCreateView loads the user and company, wires the
 * buttons, loads the party suggestions and sets up the screen for the given type. For a check-in,
 * the user picks a party, updatePartyLedger resolves it to partyLedger, and the save button sends
 * a PunchInOut through the service. For a check-out, the party and time saved at check-in are read
 * from LocalConfig, and an optional image is uploaded to S3 before the record is sent. The success
 * callback saves or clears that LocalConfig state, tells the Listener and closes the sheet.
 */
package `in`.elveza.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.DateTimeUtils
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.activity.CameraActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.async.IRealmAsyncExecutionHelper
import `in`.elveza.dao.CustomerDao
import `in`.elveza.databinding.FragmentCheckInCheckOutBottomSheetBinding
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.interfaces.PermissionDialogListener
import `in`.elveza.pojo.AutoCompleteItemDetail
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.SearchRequest
import `in`.elveza.pojo.User
import `in`.elveza.pojo.data_entry.PunchInOut
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.pojo.realm.StringItem
import `in`.elveza.pojo.reseponse.S3UrlResponse
import `in`.elveza.utils.ImageUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.realmAsyncExecutionHelper
import `in`.elveza.utils.extensions.requiredPermissions
import `in`.elveza.utils.extensions.showRationalDialog
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.shouldShowRational
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.ElveZaAutoCompleteTextView
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Implements the item-select listener so party picks from the autocomplete reach onItemSelect, and
 * the save callback so the service reports punch results to onSavePunchInOutSuccess and
 * onSavePunchInOutFailure.
 */
class CheckInCheckOutBottomSheet : BottomSheetDialogFragment(),
    ElveZaAutoCompleteTextView.ItemSelectClickListener,
    ElveZaServicev2.SavePunchInOutCallback {

    companion object {
        private const val KEY_CURRENT_ADDRESS = "current_address"
        private const val KEY_LOCATION = "location"
        /**
         * The value stored under this key is compared against "Punch In", and sometimes "Punch
         * Out", throughout the class to choose between check-in and check-out behaviour.
         */
        const val KEY_TYPE = "type"
        const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * Private, so showDialog is the only way in. The location must be non-null because
         * logEvent and callCheckInCheckOutApi read it without a check.
         */
        @JvmStatic
        private fun newInstance(
            type: String?,
            location: Location,
            address: String?,
            referralScreen: String?,
            listener: Listener
        ): CheckInCheckOutBottomSheet {
            val fragment = CheckInCheckOutBottomSheet()
            val args = Bundle()
            args.putString(KEY_TYPE, type)
            args.putString(KEY_CURRENT_ADDRESS, address)
            args.putString(KEY_REFERRAL_SCREEN, referralScreen)
            args.putParcelable(KEY_LOCATION, location)
            fragment.arguments = args
            // The listener is kept only in a field, not in the arguments Bundle, so it exists only
            // on the instance built here.
            fragment.listener = listener
            return fragment
        }

        /**
         * The tag is used both as the fragment tag and as the referral screen sent with analytics.
         * When the FragmentManager has already saved its state, nothing is shown and the caller is
         * not told, because showing after that point would throw.
         */
        @JvmStatic
        fun showDialog(
            type: String,
            location: Location,
            currentAddress: String,
            listener: Listener,
            tag: String,
            fm: FragmentManager
        ) {
            if (!fm.isStateSaved) {
                newInstance(type, location, currentAddress, tag, listener).show(fm, tag)
            }
        }
    }

    /**
     * Reading this before it is set throws. onCreate checks isInitialized so that a sheet
     * recreated without a listener never reaches handlePunchIn or handlePunchOut.
     */
    private lateinit var listener: Listener

    private var user: User? = null
    private var companyObject: CompanyObject? = null
    /**
     * Set by updatePartyLedger for a check-in and by the lookup in handleVisibilityBasedOnType for
     * a check-out. It is read by callCheckInCheckOutApi, handlePunchIn and logEvent. When it is
     * null, the record is sent with null ledger fields.
     */
    internal var partyLedger: Customer? = null
    /**
     * Internal rather than private so other classes in the module can reach these lists. This
     * class itself only resets contactList and address, in updatePartyLedger.
     */
    internal val customers: MutableList<Customer> = ArrayList()
    internal var customerNames: MutableList<String> = ArrayList()
    internal val contactList: MutableList<String> = ArrayList()
    internal var address: String? = null
    /**
     * Replaced in onCreate by the argument value, which may be null. Most branches treat any value
     * other than exactly "Punch In" as a check-out.
     */
    private var type: String? = "Punch In"
    private var currentAddress: String? = null
    private var referralScreen: String? = null
    @Inject
    lateinit var service: ElveZaServicev2
    private lateinit var location: Location
    private var userType: String? = null
    /**
     * When true, onResume checks the three permissions again and opens the chosen picker if all
     * are granted. The flag is then reset.
     */
    private var sentToSettings = false
    internal val realmAsyncExecutionHelper: IRealmAsyncExecutionHelper = realmAsyncExecutionHelper(true)


    /**
     * Sent as the CurrentScreen value with every analytics event from logEvent.
     */
    val currentScreen: String
        get() = "CheckInCheckOutBottomSheet"

    interface Listener {
        fun checkedIn()
        fun checkedOut()
    }

    /**
     * Builds the autocomplete row for a party. The name falls back to an empty string, the subtext
     * comes from the alias, and the description is built from the contact's state and pincode. For
     * example, state "Goa" and pincode "403001" give "Goa - 403001". A missing state with pincode
     * "403001" gives " - 403001", which trims to "- 403001". With no contact, or both parts empty,
     * desc is left unset.
     */
    internal fun setLedgerData(customer: Customer): AutoCompleteItemDetail {
        val pcd = AutoCompleteItemDetail()
        pcd.name = customer.name ?: ""
        val cmtext = Customer.getAliasName(customer.alias, pcd.name)
        pcd.subtext = cmtext

        val cont = customer.contact
        val objectLine = StringBuilder()
        if (cont == null) return pcd

        if (cont.state != null) {
            objectLine.append(cont.state)
        }
        if (Utils.isNotEmpty(cont.pincode)) {
            objectLine.append(" - ")
            objectLine.append(cont.pincode)
        }
        // The predicate trim removes leading and trailing spaces and control characters, such as
        // the space left before the dash when the state is missing.
        val line = objectLine.toString().trim { it <= ' ' }
        if (Utils.isNotEmpty(line)) {
            pcd.desc = line
        }
        return pcd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is created, so it comes before super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // Fills the injected service before any click or save can use it.
        Injector.getComponent().inject(this)
        val args = arguments
        if (args != null) {
            type = args.getString(KEY_TYPE)
            currentAddress = args.getString(KEY_CURRENT_ADDRESS)
            referralScreen = args.getString(KEY_REFERRAL_SCREEN)
            // If the Location argument is missing, the lateinit location stays unset and later
            // reads in logEvent or callCheckInCheckOutApi would throw.
            args.getParcelable<Location>(KEY_LOCATION)?.let { location = it }
        }
        // Restored by the system without its listener, the sheet closes itself.
        if (savedInstanceState != null && !::listener.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On show, the sheet opens fully expanded, cannot collapse or be dragged, and ignores back
        // presses and outside touches. As a result, only the close icon or a completed save
        // dismisses it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheetBehavior = bottomSheetDialog?.behavior

            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.isDraggable = false
                isCancelable = false
                dialog.setCanceledOnTouchOutside(false)
            }
        }
        return dialog
    }

    /**
     * Assigned in onCreateView. Every method that touches binding, including the callbacks, must
     * run after that point.
     */
    internal lateinit var binding: FragmentCheckInCheckOutBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_check_in_check_out_bottom_sheet,
            container,
            false
        )
        user = User.getCurrentUser(context)
        companyObject = CompanyObject.getCurrCompany(context)

        // Without a company or user the sheet cannot save anything. The app returns to the company
        // screen, and the inflated root is still returned because onCreateView must return a view.
        // Listeners and data loading are skipped.
        if (companyObject == null || user == null) {
            Utils.resetToCompanyScreen(activity)
            dismiss()
            return binding.root
        }
        // userType is set before the first logEvent so the Screenview event can include it.
        userType = Utils.getUserType(context, companyObject)
        logEvent("Screenview")
        setListeners()
        getCustomers()

        handleVisibilityBasedOnType()

        return binding.root
    }

    /**
     * Switches titles, button text and which views are visible between the two modes. Check-in
     * shows the party picker and address. Check-out shows a fixed party card, the earlier check-in
     * time and the attachment area.
     */
    private fun handleVisibilityBasedOnType() {
        val isPunchIn = "Punch In" == type
        if(isPunchIn) {
            binding.txtTitle.text = getString(R.string.choose_party_to_check_in)
            binding.txtYouAreAboutToCheckIn.text = getString(R.string.you_are_about_to_check_in)
            binding.btnSaveChange.text = getString(R.string.btn_check_in_txt)
            binding.ledgerName.visible()
            binding.cardPartyDetails.gone()
            binding.txtAddress.visible()
            binding.txtContactDetails.visible()
            binding.txtCheckInDateTime.gone()
            binding.checkOutLayout.gone()
        } else {
            // The keys carry the company id, so for company id 42 the name key is
            // "42_last_punch_in_customer_name". handlePunchIn writes these keys and handlePunchOut
            // clears them. The !! relies on onCreateView returning before this call when
            // companyObject is null.
            val lastPunchInCustomerNameFromPrefs = LocalConfig.getStringValue(context, "${companyObject!!.companyId}_last_punch_in_customer_name")
            val lastPunchInCustomerTimeFromPrefs = LocalConfig.getLongValue(context, "${companyObject!!.companyId}_last_punch_in_customer_time")

            // Looks up the party of the last check-in. Check-out is enabled once it finishes.
            binding.btnSaveChange.isEnabled = false
            realmAsyncExecutionHelper.runRealmCodeBlock { realm ->
                val request = SearchRequest()
                request.partyId = lastPunchInCustomerNameFromPrefs
                // The party is found by the name saved at check-in. The lookup is asynchronous, so
                // partyLedger is set on the UI thread when it finishes.
                val ledger = CustomerDao.getByName(realm, request)
                realmAsyncExecutionHelper.runOnUIThread {
                    partyLedger = ledger
                    binding.btnSaveChange.isEnabled = true
                }
            }

            binding.txtTitle.text = getString(R.string.checkout_bottomsheet_title)
            binding.txtYouAreAboutToCheckIn.text = getString(R.string.check_in_status)
            binding.btnSaveChange.text = getString(R.string.btn_check_out_now_txt)
            // The party is fixed by the earlier check-in, so check-out can proceed once the lookup
            // above finishes. Check-in waits for updatePartyLedger to find a ledger.
            binding.ledgerName.gone()
            binding.cardPartyDetails.visible()
            binding.txtAddress.gone()
            binding.txtContactDetails.gone()
            binding.txtCheckInDateTime.visible()
            if(! lastPunchInCustomerNameFromPrefs.isNullOrEmpty()) {
                binding.txtLedgerName.text = lastPunchInCustomerNameFromPrefs
            }
            // A stored time of 0 means no open check-in, which is the value handlePunchOut writes,
            // so the time line is only filled for positive values.
            if (lastPunchInCustomerTimeFromPrefs > 0) {
                // Joins the formatted date, a comma and the upper-cased time, so a lower-case "am"
                // suffix becomes "AM".
                val dateTimeString = StringBuilder(Utils.formatDateTimeInDDMMMYYYYFormat(lastPunchInCustomerTimeFromPrefs)).apply {
                    append(", ")
                    append(DateTimeUtils.formatTime12Hour(lastPunchInCustomerTimeFromPrefs).uppercase(Locale.getDefault()))
                }.toString()

                // Finally, if they are not empty, then set the text
                if (dateTimeString.isNotEmpty()) {
                    binding.txtCheckInDateTime.text = dateTimeString
                }
            }
            binding.checkOutLayout.visible()
        }
    }

    /**
     * Replaces the toolbar and save button with the progress layout and dims the party card to 60%
     * opacity while a request runs.
     */
    private fun showProgressBar() {
        binding.layoutToolbar.gone()
        binding.progressBar.showNow()
        if ("Punch In" == type) {
            binding.progressBarText.text = getString(R.string.check_in_in_progress)
            binding.ledgerName.gone()
        } else {
            binding.progressBarText.text = getString(R.string.checkout_in_progress)
        }
        binding.cardPartyDetails.alpha = 0.6f
        binding.btnSaveChange.gone()
        binding.progressBarLayout.visible()
    }

    /**
     * Undoes showProgressBar. The party picker comes back only for a check-in because check-out
     * keeps it hidden.
     */
    private fun hideProgressBar() {
        binding.layoutToolbar.visible()
        binding.progressBar.hideNow()
        binding.progressBarLayout.gone()
        if ("Punch In" == type) {
            binding.ledgerName.visible()
        }
        binding.cardPartyDetails.alpha = 1F
        binding.btnSaveChange.visible()
        // Re-enabled so that a failed save can be retried.
        binding.btnSaveChange.isEnabled = true
    }

    private fun setListeners() {
        // Closing records an analytics event and dismisses. No punch record is sent.
        binding.icClose.setOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }
        binding.btnCamera.setOnClickListener {
            // The chosen action is stored in operation before the permission check. It is used
            // later by showOperation, which may run after a permission result or on resume.
            operation = REQUEST_CODE_CAMERA_IMAGE
            logEvent("Camera")
            getCameraPermission()
        }
        binding.btnGallery.setOnClickListener {
            operation = REQUEST_CODE_PICK_IMAGE
            logEvent("Gallery")
            getCameraPermission()
        }
        // Asks for confirmation before removing the attachment. Deleting clears filePath, so
        // uploadImage then takes its no-attachment path and logEvent reports Attachment as "No".
        binding.previewCrossIcon.setOnClickListener {
            activity?.let { activity ->
                if (activity.isFinishing)
                    return@let
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.apply {
                    setMessage(getString(R.string.do_you_want_to_delete_the_attachment))
                    setTitle(getString(R.string.delete_attachment_action_btn_txt))
                    setPositiveButton(
                        R.string.delete
                    ) { di: DialogInterface, _ ->
                        val currentActivity = this@CheckInCheckOutBottomSheet.activity
                        if (currentActivity != null && !currentActivity.isFinishing) di.dismiss()
                        filePath = null
                        binding.cardImagePreview.gone()
                        binding.attachmentBtnLayout.visible()
                    }
                    setNegativeButton(
                        R.string.cancel
                    ) { di: DialogInterface, _ ->
                        val currentActivity = this@CheckInCheckOutBottomSheet.activity
                        if (currentActivity != null && !currentActivity.isFinishing) di.dismiss()
                    }
                }
                val dialog = builder.create()
                if (!activity.isFinishing) dialog.show()
            }
        }
        binding.btnSaveChange.setOnClickListener {
            // The button is disabled at once so repeated taps do not send the record twice.
            // hideProgressBar and the offline branch of callCheckInCheckOutApi re-enable it.
            binding.btnSaveChange.isEnabled = false
            // A check-in is sent directly. A check-out goes through uploadImage, which uploads any
            // attachment first and then sends the record.
            if ("Punch In" == type) {
                callCheckInCheckOutApi()

            } else {
               uploadImage()

            }
            // Logged after the save starts, so the Party, Comment and Attachment values reflect
            // the state at the moment of the tap.
            logEvent("CheckInCheckOut")

        }
    }

    /**
     * 0 means no action has been chosen, and showOperation does nothing for it.
     */
    private var operation = 0

    /**
     * Camera and gallery both request the same three permissions: read storage, write storage and
     * camera. If none are pending, the chosen picker opens. If a rationale is due, a dialog is
     * shown instead of a request, and its cancel path only shows a toast. Otherwise the fragment's
     * own requestPermissions is used so the result comes back to onRequestPermissionsResult. Below
     * Android M, the permissions are granted at install and the picker opens at once.
     */
    private fun getCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            val pendingPermissions = requireActivity().requiredPermissions(permissions)
            if (pendingPermissions.isEmpty())
                showOperation()
            else {
                if (requireActivity().shouldShowRational(pendingPermissions)) {
                    val msg = getString(R.string.permission_generic)
                    val title = getString(R.string.grant_permission)
                    val grant = getString(R.string.grant)
                    val cancel = getString(R.string.cancel)
                    requireActivity().showRationalDialog(title, msg, grant, cancel,
                        object :
                            PermissionDialogListener {
                            override fun onRationalDialogCancelled(allowWithoutPermission: Boolean) {
                                if (allowWithoutPermission) {
                                    context?.showShortToast(msg)
                                }
                            }
                        })
                } else {
                    requestPermissions(permissions, REQUEST_PERMISSION_CAMERA)
                }
            }
        } else {
            showOperation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // Permissions are checked again. If all were granted the picker opens, or the rationale
            // shows if one is due; a permanent denial is not requested again.
            val activity = activity ?: return
            // Re-entering getCameraPermission cannot loop. With nothing pending it opens the
            // picker, and with a rationale due it shows the dialog rather than asking again.
            val pending = activity.requiredPermissions(arrayOf(*permissions))
            if (pending.isEmpty() || activity.shouldShowRational(pending)) {
                getCameraPermission()
            }
        }
    }

    /**
     * The attachment Uri. Null means no attachment, which uploadImage and logEvent both check.
     */
    private var filePath: Uri? = null
    private var mCurrentPhotoPath: String? = null
    private var currentPhotoPath: String? = null
    /**
     * The local file that is actually uploaded. On Android Q and later it is a copy; on earlier
     * versions it is the resolved path.
     */
    private var file: File? = null
    /**
     * The three codes differ so results from the gallery, the camera and the permission request
     * can be told apart.
     */
    private val REQUEST_CODE_PICK_IMAGE = 1001
    private val REQUEST_CODE_CAMERA_IMAGE = 1002
    private val REQUEST_PERMISSION_CAMERA = 1003

    /**
     * A cancelled result or missing data returns silently. For the gallery, the Uri comes from
     * data.data. For the in-app camera, a Parcelable under "data" in the extras is read as the
     * Uri. If the path cannot be resolved or an exception is thrown, the exception is logged and a
     * failure toast is shown. A successful load returns early, before that toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        try {
            filePath =
                if (requestCode == REQUEST_CODE_PICK_IMAGE) data.data else if (requestCode == REQUEST_CODE_CAMERA_IMAGE) data.extras?.getParcelable(
                    "data"
                ) else null

            val path = filePath
            // A null resolved path means the image cannot be previewed or uploaded, so the code
            // falls through to the failure toast.
            currentPhotoPath = Utils.getActualPath(context, path)

            if (currentPhotoPath != null) {
                val fileName = Utils.getFileName(context!!, path)
                binding.imagePreview.setImageBitmap(ImageUtils.getBitmap(currentPhotoPath))
                binding.txtFileName.text = fileName
                binding.cardImagePreview.visible()
                binding.attachmentBtnLayout.gone()
                Analytics.logEvent("MeetingAttachment")
                return
            }
        } catch (e: Exception) {
            Analytics.logException(e)
        }
        activity?.showToast(getString(R.string.sorry_falied_to_load_image), true)
    }

    private fun showOperation() {
        if (REQUEST_CODE_CAMERA_IMAGE == operation)
            openCameraView()
        else if (REQUEST_CODE_PICK_IMAGE == operation)
            openGalleryView()
    }

    /**
     * Started from the fragment so the result is delivered to this fragment's onActivityResult
     * with the camera code.
     */
    private fun openCameraView() {
        val intent = Intent(context, CameraActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_CAMERA_IMAGE)
    }

    private fun openGalleryView() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.select_picture)
            ), REQUEST_CODE_PICK_IMAGE
        )
    }

    // Loads the parties and fills the ledger name suggestions
    private fun getCustomers() {
        realmAsyncExecutionHelper.runRealmCodeBlock(CustomersQueryAction(Ref.ObjectRef(), this))
    }

    /**
     * Reacts only to picks from the party field's adapter, and only when the field reports a valid
     * selection. It always returns null.
     */
    override fun onItemSelect(
        mAutoCompleteAdapter: ListAdapter?,
        mAutoCompleteItem: AutoCompleteItemDetail?,
        position: Int
    ): AutoCompleteItemDetail? {
        when (mAutoCompleteAdapter) {
            binding.ledgerName.adapter -> {
                if (binding.ledgerName.isSelectedItemValid) {
                    logEvent("PartyName")
                    updatePartyLedger()
                }
            }
        }
        return null
    }

    // Gets the customer details based on the name
    private fun updatePartyLedger() {
        contactList.clear()
        address = null
        realmAsyncExecutionHelper.runRealmCodeBlock {
            val name = SearchRequest().apply {
                partyId = binding.ledgerName.text
            }
            // partyLedger is assigned inside the block before the UI update is posted, and the
            // posted code reads that value back.
            partyLedger = CustomerDao.getByName(it, name)
            realmAsyncExecutionHelper.runOnUIThread {
                val ledger = partyLedger
                binding.btnSaveChange.isEnabled = ledger != null
                if (ledger != null) {
                    binding.txtLedgerName.text = ledger.name
                }
            }
        }
    }

    /**
     * Puts a blank line before the first item and a newline after each item. ["A", "B"] gives
     * "\nA\nB\n", and an empty list gives "".
     */
    fun addAddressString(addressList: List<StringItem>): String {
        var onlyAddress = true
        val address = StringBuilder()
        for (stringItem in addressList) {
            if (onlyAddress) {
                address.append("\n")
            }
            onlyAddress = false
            address.append(stringItem.`val`).append("\n")
        }
        return address.toString()
    }

    override fun onResume() {
        super.onResume()
        if (sentToSettings) {
            // All three permissions must be granted before the picker opens. The flag is cleared
            // whatever the outcome.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        showOperation()
                    }
                }
            }
            sentToSettings = false
        }
    }

    /**
     * A case-insensitive "Punch Out" gives the checked-out text; any other type gives the
     * checked-in text. The result is used in the success toast.
     */
    private fun getCheckInOutString(): String {
        var checkInOut = getString(R.string.checked_in)
        if ("Punch Out".equals(type, true)) {
            checkInOut = getString(R.string.checked_out)
        }
        return checkInOut
    }

    private fun callCheckInCheckOutApi() {
        // Trimmed, and null when the field has no text.
        val comment = binding.commentEditView.text?.toString()?.trim()
        val isConnected = NetworkUtils.isNetworkConnected(context)
        // When offline, the progress layout is never shown, so only the button needs to be
        // re-enabled for a retry.
        if(isConnected) {
            showProgressBar()
            if (companyObject != null && user != null) {
                val punchInOutData = PunchInOut()
                // The address is only attached when one was passed in. Latitude and longitude are
                // always sent.
                if (!currentAddress.isNullOrEmpty()) {
                    punchInOutData.address = currentAddress
                }
                punchInOutData.latitude = location.latitude
                punchInOutData.longitude = location.longitude
                punchInOutData.companyId = companyObject?.companyId
                punchInOutData.userId = user?.id
                punchInOutData.ledgerId = partyLedger?._id
                punchInOutData.ledgerName = partyLedger?.name
                punchInOutData.masterId = partyLedger?.masterId
                punchInOutData.type = type
                punchInOutData.comment = comment

                // s3GetFileUrl is only set after getS3Url succeeds. It is cleared again when the
                // upload itself fails.
                if (!s3GetFileUrl.isNullOrEmpty()) {
                    punchInOutData.files = s3GetFileUrl
                }
                // The result arrives through onSavePunchInOutSuccess or onSavePunchInOutFailure on
                // this fragment.
                service.savePunchInPunchOut(
                    companyObject?.subscriptionId,
                    punchInOutData,
                    this
                )
            }
        }
        else {
            binding.btnSaveChange.isEnabled = true
            activity?.showToast(getString(R.string.please_connect_to_internet), true)
        }
    }

    /**
     * The branch follows the type of the returned record, not the sheet's type. The toast reads
     * "You have" followed by the checked-in or checked-out text and the lower-cased success word.
     */
    override fun onSavePunchInOutSuccess(punchInOutData: PunchInOut?) {
        punchInOutData?.let {
            activity?.showToast(
                "You have ${getCheckInOutString()} ${
                    getString(R.string.successful_txt).lowercase(Locale.getDefault())
                }",
                true
            )
            if ("Punch In".equals(it.type, true)) {
                hideProgressBar()
                handlePunchIn()
            } else {
                hideProgressBar()
                handlePunchOut()
            }
        }
    }

    /**
     * This specific server message, matched case-insensitively, is treated as a finished
     * check-out: the saved state is cleared and the sheet closes. Any other error is shown as a
     * toast and the sheet stays open with the button re-enabled.
     */
    override fun onSavePunchInOutFailure(err: String) {
        hideProgressBar()
        if ("User already Punched Out".equals(err, true)) {
            handlePunchOut()
        } else {
            activity?.showToast(err, true)
        }
    }

    /**
     * Without an attachment, the progress layout is reset and the record is sent straight away.
     * With one, the path is resolved, a local file is prepared, an upload URL is requested with
     * the file extension, company id and URL type, and then uploadFileToS3 uploads the file before
     * sending the record.
     */
    private fun uploadImage() {

        if (filePath != null) {
            val mediaPath = mCurrentPhotoPath ?: Utils.getActualPath(context, filePath)
            if (mediaPath.isNullOrEmpty()) {
                hideProgressBar()
                activity?.showToast(getString(R.string.sorry_failed_to_upload), true)
                return
            }
            // From Android Q, the picked content is copied through Utils into a new file under the
            // Pictures directory. Earlier versions use the resolved path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val directory = Environment.DIRECTORY_PICTURES
                    val fileName = Utils.getFileName(context!!, filePath)
                    file = Utils.getFile(context,directory, fileName, true)
                    file?.createNewFile()
                    Utils.createFile(context, file, filePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                    hideProgressBar()
                    activity?.showToast(getString(R.string.sorry_failed_to_upload), true)
                    return
                }
            } else {
                file = File(mediaPath)
            }
            // file was set in one of the two branches above, so it is non-null here.
            val fileExt = getFileExt(file!!)
            val isConnected = NetworkUtils.isNetworkConnected(context)
            if (isConnected) {
                showProgressBar()

                val s3UrlParams = HashMap<String, Any>()
                s3UrlParams["fileExt"] = fileExt
                s3UrlParams["companyId"] = companyObject!!.companyId
                s3UrlParams["urlType"] = getString(R.string.check_in_check_out_url_type)

                service.getS3Url(companyObject, s3UrlParams, object : ElveZaServicev2.GetS3UrlCallback{
                    // Keeps the upload URL for the upload and the read URL for the record's files
                    // field, then starts the upload.
                    override fun onGetS3UrlSuccess(s3UrlData: S3UrlResponse) {
                        s3UploadFileUrl = s3UrlData.s3PutObjectUrl
                        s3GetFileUrl = s3UrlData.s3GetObjectUrl
                        uploadFileToS3(file!!)
                    }

                    override fun onGetS3UrlFailure(err: String, errorCode: Int) {
                        hideProgressBar()
                        activity?.showToast(getString(R.string.sorry_failed_to_upload), true)
                    }
                })
            } else {
                hideProgressBar()
                activity?.showToast(getString(R.string.please_connect_to_internet), true)
            }
        } else {
            hideProgressBar()
            callCheckInCheckOutApi()
        }
    }

    private fun uploadFileToS3(file: File) {
        service.uploadToS3("image/*", s3UploadFileUrl, file, object : ElveZaServicev2.UploadToS3CallBack{
            override fun onSuccess() {
                hideProgressBar()
                // The punch record is sent whether or not the upload succeeded, so a failed upload
                // does not block check-out; it is then sent without the attachment.
                callCheckInCheckOutApi()
                activity?.showToast(getString(R.string.successfully_image_uploaded), true)
            }

            override fun onFailure() {
                hideProgressBar()
                s3GetFileUrl = null
                callCheckInCheckOutApi()
                activity?.showToast(getString(R.string.sorry_failed_to_upload), true)
            }
        })
    }

    /**
     * The upload target returned by getS3Url.
     */
    private var s3UploadFileUrl: String? = null
    /**
     * The read URL sent as the record's files value.
     */
    private var s3GetFileUrl: String? = null
    private fun getFileExt(file: File): String {
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
    }

    /**
     * Saves the party name and the current time under company-scoped keys so a later check-out
     * sheet can show them and look the party up. It then notifies the listener.
     * dismissAllowingStateLoss is used because the callback may arrive after the host has saved
     * its state.
     */
    private fun handlePunchIn() {
        val companyId = companyObject!!.companyId
        LocalConfig.putStringValue(context, "${companyId}_last_punch_in_customer_name", partyLedger?.name)
        LocalConfig.putLongValue(context, "${companyId}_last_punch_in_customer_time", System.currentTimeMillis())
        listener.checkedIn()
        binding.btnSaveChange.isEnabled = true
        dismissAllowingStateLoss()
    }

    /**
     * Clears the saved name and writes a time of 0, which handleVisibilityBasedOnType treats as no
     * open check-in.
     */
    private fun handlePunchOut() {
        val companyId = companyObject!!.companyId
        LocalConfig.putStringValue(context, "${companyId}_last_punch_in_customer_name", null)
        LocalConfig.putLongValue(context, "${companyId}_last_punch_in_customer_time", 0L)
        listener.checkedOut()
        binding.btnSaveChange.isEnabled = true
        dismissAllowingStateLoss()
    }

    /**
     * Builds the analytics payload. ReferralScreen, UserType and Party are added only when
     * present. Location is sent as "lat|lng", for example "12.97|77.59". Type is "CheckIn" only
     * for exactly "Punch In". The Comment and Attachment yes/no flags are added only for the
     * CheckInCheckOut event.
     */
    private fun logEvent(eventName: String) {
        val data = HashMap<String, Any?>()
        if (!referralScreen.isNullOrEmpty()) {
            data["ReferralScreen"] = referralScreen
        }
        data["CurrentScreen"] = currentScreen
        if (!userType.isNullOrEmpty()) {
            data["UserType"] = userType
        }
        data["Location"] = "${location.latitude}|${location.longitude}"
        data["Type"] = if (type == "Punch In") "CheckIn" else "CheckOut"
        partyLedger?.let {
            data["Party"] = it.name
        }

        if (eventName.equals("CheckInCheckOut", true)) {
            val comment = Utils.getStringFromEditText(binding.commentEditView)
            if (comment.isNotEmpty()) {
                data["Comment"] = "Yes"
            } else {
                data["Comment"] = "No"
            }
            if (filePath != null) {
                data["Attachment"] = "Yes"
            } else {
                data["Attachment"] = "No"
            }
        }
        Analytics.logEvent(eventName, data)
    }
}
