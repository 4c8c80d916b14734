/*
 * Lets the signed-in user edit their name, phone number, partner code, profile photo and WhatsApp
 * updates opt-in for the current company. Saving validates the form first. When a new photo is
 * pending in filePath, it asks the service for an upload URL and a read URL, puts the file to the
 * upload URL, and only then sends the updated User with the read URL; without a photo it sends the
 * User directly. Photo selection runs through a picker sheet, a permission check and an activity
 * result that sets filePath and shows a preview. Turning the WhatsApp switch off asks for
 * confirmation and saves at once if confirmed, while a 412 reply to the update opens a
 * support-ticket sheet whose text is sent as an issue report.
 */
package in.elveza.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.fragment.ChangeProfilePicFragment;
import in.elveza.fragment.ConfirmationBottomSheet;
import in.elveza.fragment.CreateTicketBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.notification.TicketResponse;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ReportIssueFeature;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.pojo.reseponse.S3UrlResponse;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.TextDrawable;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.SuccessfulTicketRegisterDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the listener for its own service calls and sheets: update-user results, issue-report
 * results, the ticket sheet's message, photo picker choices and the confirmation sheet's buttons
 * all call back into this instance.
 */
public class UserProfileActivity extends ActivityBase implements
        ElveZaServicev2.UpdateUserCallback, CreateTicketBottomSheetFragment.CreateTicketBottomSheetListener,
        ElveZaServicev2.ReportIssueFeatureCallback, ChangeProfilePicFragment.ProfilePicListener, ConfirmationBottomSheet.OnButtonClickListener {


    /**
     * Request codes for the gallery picker, the camera screen and the permission prompt. They must
     * stay distinct because onActivityResult and onRequestPermissionsResult branch on them, and
     * the first two are also stored in operation to pick which source opens once permissions
     * allow.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_CAMERA_IMAGE = 1002;
    private static final int REQUEST_PERMISSION_CAMERA = 1003;


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.name)
    public TextInputEditText name;
    @BindView(R.id.name_input_layout)
    public TextInputLayout nameLayout;
    @BindView(R.id.email)
    public TextInputEditText email;
    @BindView(R.id.email_input_layout)
    public TextInputLayout emailLayout;
    @BindView(R.id.reference_code)
    public TextInputEditText referenceCode;
    @BindView(R.id.reference_code_input_layout)
    public TextInputLayout referenceCodeInputLayout;
    @BindView(R.id.save)
    public Button save;

    @BindView(R.id.user_profile_pic_layout)
    public RelativeLayout userProfilePicLayout;
    @BindView(R.id.enter_phone_input)
    public IntlPhoneInput enterPhoneInput;
    @BindView(R.id.enter_phone_number_error_hint)
    public TextView enterPhoneNumberError;
    @BindView(R.id.profile_text_icon)
    public ImageView profileTextIcon;
    @BindView(R.id.change_profile_pic)
    public MaterialButton changeProfilePic;
    @BindView(R.id.iv_profile_pic)
    public ImageView ivProfilePic;

    @BindView(R.id.partner_code_layout)
    public RelativeLayout partnerCodeLayout;
    @BindView(R.id.partner_code)
    public TextInputEditText partnerCodeView;
    @BindView(R.id.reference_code_layout)
    public RelativeLayout referenceCodeLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.whatsapp_opt_layout_on)
    public RelativeLayout whatsappOptOnLayout;
    @BindView(R.id.whatsapp_switch_on)
    public SwitchCompat whatsappSwitchOn;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Injected context used for toasts, colors and stored-user lookups, so it is only usable after
     * the inject call in onCreate.
     */
    @Inject
    public Context context;

    /**
     * In-memory copy of the stored user. updateView reads it to fill the form, checkUpdate uses it
     * as the baseline for edits, and removeImage clears its photo URL.
     */
    public User user;

    private CompanyObject companyObject;
    /**
     * Non-null means a newly picked photo awaits upload. save and saveWhatsAppOptChanges branch on
     * it to run uploadProfilePic instead of a plain updateUser, and updateUser then sends
     * s3GetFileUrl as the photo URL.
     */
    private Uri filePath;
    /**
     * Holds the chosen photo source. It is set before the permission check and read by
     * showOperation after the check passes, which may be in a later onRequestPermissionsResult.
     */
    private int operation;
    /**
     * Partner code as stored on the user, kept so a 412 reply can put it back into the field.
     */
    private String partnerCode;

    /**
     * Properties for the single screen-view event logged in onCreate.
     */
    private final HashMap<String, Object> cleverTapMap = new HashMap<>();
    /**
     * Local file path resolved from the picked image; uploadProfilePic prefers it over resolving
     * the Uri again.
     */
    private String mCurrentPhotoPath = null;
    /**
     * Upload and read URLs returned by getS3Url. uploadFileToS3 puts the file to the first, and
     * updateUser stores the second as the profile photo URL, so both only hold this photo's values
     * after a successful URL request.
     */
    private String s3UploadFileUrl;
    private String s3GetFileUrl;
    /**
     * Opt-in state sent as isWhatsAppSubscribed; setWhatsAppOtpView and saveWhatsAppOptChanges
     * keep it in step with the switch.
     */
    private boolean isWhatsAppEnabled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Injection comes before any use of context below, and bind follows setContentView so the
        // bound views exist in the inflated layout.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("User Profile");

        // Email is shown but cannot be edited. It still feeds isValid, so the stored email must
        // pass the email check for save to proceed.
        email.setEnabled(false);
        email.setTextColor(ContextCompat.getColor(context, R.color.black_light));

        // Without a selected company the screen sends the user to pick one and closes, since
        // updateUser and getS3Url both take the company.
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        }

        // When no stored user exists, updateView is skipped and the fields stay empty.
        user = User.getCurrentUser(context);
        if (user != null) {
            updateView();
        } else {
            Toast.makeText(context, "User not found", Toast.LENGTH_SHORT).show();
        }

        enterPhoneInput.setActivity(this);
        cleverTapMap.put("User Profile", "User Profile");
        Analytics.logEvent("User Profile", cleverTapMap);

    }

    /**
     * Consumes every menu item by returning true; only Up closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Fills the form from user and decides partner-code visibility and editability. On
     * subscription version 2 or above the field is visible and editable, unless the user has
     * subscription companies and is paid; in that case it is read-only and shown only when a code
     * exists. Below version 2 it is likewise read-only and shown only when present. For example,
     * version 1 with code AB12 shows AB12 locked, and version 2 unpaid shows an editable field.
     */
    private void updateView() {
        name.setText(user.userName);
        email.setText(user.email);
        enterPhoneInput.setDefault();
        // The stored parts are joined into one international string: country code 91 and phone
        // 9876543210 become +919876543210. updateUser splits the parsed number back into these two
        // parts.
        enterPhoneInput.setNumber("+" + user.countryCode + user.phone);
        if (user.subscriptionVersion >= 2) {
            if (Utils.isNotEmpty(SubscriptionCompanies.getUserSubscriptionCompaniesList(context))) {
                if (SubscriptionCompanies.isUserPaid(context))
                    partnerCodeVisibleEditable(Utils.isNotEmpty(user.partnerCode), false);
                else
                    partnerCodeVisibleEditable(true, true);
            } else
                partnerCodeVisibleEditable(true, true);
        } else
            partnerCodeVisibleEditable(Utils.isNotEmpty(user.partnerCode), false);

        // Reference code is display-only, and its layout is hidden when the user has none.
        if (Utils.isNotEmpty(user.referenceCode)) {
            referenceCode.setText(user.referenceCode);
            referenceCodeLayout.setVisibility(View.VISIBLE);
        } else
            referenceCodeLayout.setVisibility(View.GONE);
        referenceCode.setEnabled(false);

        // The avatar letter falls back from name to email to a fixed label, then takes the
        // upper-cased first character. A name starting with m, for example, draws M on a round 128
        // by 128 badge in the primary color.
        String userName = Utils.isNotEmpty(user.userName) ? user.userName : user.email;
        if (userName == null) {
            userName = "Business App";
        }
        final TextDrawable.TextDrawableRequest request = new TextDrawable.TextDrawableRequest();
        request.text = String.valueOf(userName.toUpperCase().charAt(0));
        request.shape =  TextDrawable.TextDrawableRequest.round;
        request.width = 128;
        request.height = 128;
        request.textColor = ContextCompat.getColor(context, R.color.white);
        request.backgroundColor = ContextCompat.getColor(context, R.color.primary);
        request.fontSize = 96;

        final Drawable textDrawable = TextDrawable.getDrawableFromText(request);
        if (textDrawable != null) {
            profileTextIcon.setImageDrawable(textDrawable);

        }
        // With a photo URL, the letter badge stays visible while the image loads. The callback
        // swaps to the photo on success and back to the badge on error.
        String profilePhotoUrl = user.profilePhotoUrl;
        if (Utils.isNotEmpty(profilePhotoUrl)) {
            showProfilePic();
            profileTextIcon.setVisibility(View.VISIBLE);
            ImageUtils.loadImageFromUrl(ivProfilePic, profilePhotoUrl, new ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    profileTextIcon.setVisibility(View.GONE);
                    ivProfilePic.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    profileTextIcon.setVisibility(View.VISIBLE);
                    ivProfilePic.setVisibility(View.GONE);
                }
            });
        } else hideProfilePic();

        // A null subscription flag counts as not subscribed.
        Boolean isWhatsAppSubscribed= user.isWhatsAppSubscribed;
        boolean isSubscribed = isWhatsAppSubscribed != null && isWhatsAppSubscribed;
        setWhatsAppOtpView(isSubscribed);
    }

    /**
     * Syncs the switch and isWhatsAppEnabled to the given state, then re-registers the listener.
     * setChecked is called only when the switch differs from the state, so an unchanged switch
     * fires no listener. When it does differ, no listener runs either, since the earlier one is
     * removed first.
     */
    private void setWhatsAppOtpView(boolean isSubscribed) {

        // Returns before touching the switch when there is no user, so no listener is attached in
        // that case.
        if (user == null) return;
        whatsappSwitchOn.setOnCheckedChangeListener(null);
        if (isSubscribed) {
            if (!whatsappSwitchOn.isChecked())
                whatsappSwitchOn.setChecked(true);
            isWhatsAppEnabled = true;
        } else {
            if (whatsappSwitchOn.isChecked())
                whatsappSwitchOn.setChecked(false);
            isWhatsAppEnabled = false;
        }

        whatsappSwitchOn.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Turning on is applied at once and only changes local state until the next save;
            // turning off waits on the confirmation sheet's buttons.
            if (isChecked) {
                Utils.logWhatsAppOptInEvents("WhatsappProfileSwitch", true);
                setWhatsAppOtpView(true);
            } else {
                showConfirmationBottomSheet();
            }
        });

    }

    /**
     * The sheet is shown only while the activity runs and its fragment state is not saved, because
     * committing a fragment after state is saved throws IllegalStateException. The sheet answers
     * through onPositiveButtonClicked and onNegativeButtonClicked.
     */
    private void showConfirmationBottomSheet() {
        if (Utils.isActivityRunning(UserProfileActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.getInstance("Turn off WhatsApp updates?",
                        "Yes, Turn Off",
                        "No, Go Back");
                confirmationBottomSheet.setListener(this);
                confirmationBottomSheet.show(fm, SelectManagerActivity.class.getSimpleName());
            }
        }
    }


    /**
     * Logs whether the user confirmed turning updates off: Yes from the positive button, No from
     * the negative button unless the sheet was just closed.
     */
    public static void logWhatsAppOptInEvents(boolean isTurnOff) {
        HashMap<String, Object> clevertapEvents = new HashMap<>();
        if (isTurnOff) {
            clevertapEvents.put("Type", "Yes");
        } else {
            clevertapEvents.put("Type", "No");
        }
        Analytics.logEvent("WhatsappDisableIntent", clevertapEvents);
    }


    /**
     * Sets visibility and editability independently. It copies the stored code into the field and
     * into partnerCode only when the code is non-empty; an empty stored code leaves both
     * untouched.
     */
    private void partnerCodeVisibleEditable(boolean visible, boolean editable) {
        if (visible) partnerCodeLayout.setVisibility(View.VISIBLE);
        else partnerCodeLayout.setVisibility(View.GONE);
        partnerCodeView.setEnabled(editable);
        if (Utils.isNotEmpty(user.partnerCode)) {
            partnerCode = user.partnerCode;
            partnerCodeView.setText(partnerCode);
        }
    }

    /**
     * On the keyboard's Done action it hides the keyboard and runs the same save as the button.
     * Returning false also lets the default editor handling run.
     */
    @OnEditorAction(2131364822)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtils.hideKeyboardImplicit(UserProfileActivity.this);
            save();
        }

        return false;
    }

    /**
     * Requires a non-empty name, a valid email and a valid phone; the error branch in save only
     * marks name and phone.
     */
    private boolean isValid() {
        return !TextUtils.isEmpty(Utils.getStringFromEditText(name)) &&
                Utils.isValidEmail(Utils.getStringFromEditText(email)) && enterPhoneInput.isValid();
    }

    /**
     * Opens the photo source sheet, which calls back into uploadFromCamera, uploadFromGallery or
     * removeImage. It is guarded like the other sheets against a saved fragment state.
     */
    @OnClick(R.id.change_profile_pic)
    public void uploadUserProfile() {
        if (Utils.isActivityRunning(UserProfileActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                ChangeProfilePicFragment.newInstance().show(fm, "changeProfilePic");
            }
        }
    }

    /**
     * Any other operation value, such as the initial 0, opens nothing.
     */
    private void showOperation() {
        if (REQUEST_CODE_CAMERA_IMAGE == operation) {
            captureImage();
        } else if (REQUEST_CODE_PICK_IMAGE == operation) {
            getImageFromStorage();
        }
    }


    /**
     * Nothing is sent while offline. A valid form goes through the upload chain when a photo is
     * pending, and otherwise straight to updateUser. An invalid form sets or clears each error, so
     * a field that has been corrected loses its old message.
     */
    @OnClick(R.id.save)
    public void save() {
        if (NetworkUtils.isNetworkConnected(context)) {
            String username = Utils.getStringFromEditText(name);
            if (isValid()) {
                if (filePath != null) uploadProfilePic();
                else updateUser();
                partnerCodeView.clearFocus();
            } else {
                if (username.isEmpty()) {
                    nameLayout.setErrorEnabled(true);
                    nameLayout.setError("Please enter your name");
                } else {
                    nameLayout.setErrorEnabled(false);
                }
                if (!enterPhoneInput.isValid()) {
                    enterPhoneNumberError.setVisibility(View.VISIBLE);
                    enterPhoneNumberError.setText("Please add a valid phone number");
                } else {
                    enterPhoneNumberError.setVisibility(View.GONE);
                }
            }
        } else
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();

    }

    /**
     * Builds a fresh User holding only the id and the editable fields: trimmed name and partner
     * code, the phone parts, the opt-in flag and the photo URL. The progress bar is shown and save
     * hidden until successUpdateUser or failureUpdateUser restores them.
     */
    private void updateUser() {
        String username = Utils.getStringFromEditText(name).trim();
        String partner_Code = Utils.getStringFromEditText(partnerCodeView).trim();

        String countryCode = "";
        String phone = "";
        // Without a parsed number, both phone parts are sent as empty strings.
        if (enterPhoneInput.getPhoneNumber() != null) {
            phone = String.valueOf(enterPhoneInput.getPhoneNumber().getNationalNumber());
            countryCode = String.valueOf(enterPhoneInput.getPhoneNumber().getCountryCode());
        }
        progressBar.show();
        save.setVisibility(View.GONE);
        User usr = new User();
        usr.id = user.id;
        usr.userName = username;
        usr.phone = phone;
        usr.partnerCode = partner_Code;
        usr.countryCode = countryCode;

        // WhatsApp opted in
        usr.isWhatsAppSubscribed = isWhatsAppEnabled;

        // A pending new photo uses the read URL from the upload step. Otherwise the existing URL
        // is kept, which is null after removeImage.
        if (filePath != null)
            usr.profilePhotoUrl = s3GetFileUrl;
        else
            usr.profilePhotoUrl = user.profilePhotoUrl;

        // Changes are compared against user before the request, so the edit events are logged even
        // if the update later fails.
        checkUpdate(usr);
        elveZaServiceV2.updateUser(companyObject.realmGet$subscriptionId(), usr, this);
    }

    /**
     * Shows a message only for a failure that has text; success and empty messages do nothing.
     */
    private void complete(boolean success, String message) {
        if (!success && Utils.isNotEmpty(message))
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the returned user as current, refreshes the analytics identity and closes the screen.
     * A null body is treated as an error, and the screen stays open.
     */
    @Override
    public void successUpdateUser(User user) {
        progressBar.hide();
        save.setVisibility(View.VISIBLE);
        if (user != null) {
            User.putCurrentUser(context, user);
            logClevertapEvent("EditProfileSaved");
            Analytics.setupUser(user, false);
            Toast.makeText(context, "Updated user details successfully", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            complete(false, "Error in updating detail");
        }
    }

    /**
     * A 412 status resets the field to the stored partner code and opens a ticket sheet asking why
     * it should change. Any other status shows the server's text.
     */
    @Override
    public void failureUpdateUser(String err, int errorCode) {
        progressBar.hide();
        save.setVisibility(View.VISIBLE);
        if (errorCode == 412) {
            if (Utils.isActivityRunning(UserProfileActivity.this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    // If there was no stored code, the typed value stays in the field.
                    if (Utils.isNotEmpty(partnerCode))
                        partnerCodeView.setText(partnerCode);
                    final CreateTicketBottomSheetFragment fragment = CreateTicketBottomSheetFragment.getInstance();
                    fragment.updateMessageText("Why do you want to change the partner code?");
                    fragment.show(fm, CreateTicketBottomSheetFragment.class.getName());
                }
            }
        } else
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the ticket sheet with the user's text. It re-reads the stored user and sends the
     * text as an issue report with the user's contact details; the answer arrives in
     * successReportIssueFeature or failureReportFeatureIssue.
     */
    @Override
    public void sendMessage(String message) {
        User user = User.getCurrentUser(context);
        ReportIssueFeature payload = new ReportIssueFeature();
        payload.userId = user.id;
        payload.message = message;
        payload.userName = user.userName;
        payload.email = user.email;
        payload.subject = "issue";
        payload.phone = user.phone;
        payload.countryCode = user.countryCode;
        payload.type = "issue";
        elveZaServiceV2.reportIssueFeature(payload, this);
    }

    @Override
    public void successReportIssueFeature(TicketResponse wrapper) {
        // A ticket description confirms registration in a dialog. A missing description or a
        // stopped activity gets a generic error toast instead.
        if (wrapper != null && wrapper.description != null && context != null && Utils.isActivityRunning(UserProfileActivity.this)) {
            final SuccessfulTicketRegisterDialog successfulRegisterDialog = new SuccessfulTicketRegisterDialog(this, wrapper.description);
            successfulRegisterDialog.show();
        } else {
            Toast.makeText(context, "There was some error reporting issue, please try again after some time", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureReportFeatureIssue(String error) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancelled results and empty data return silently. The picked Uri comes from getData for the
     * gallery and from the data extra for the camera screen. It is then resolved to a file path
     * and shown as a preview, and any failure to resolve or decode, including an exception, ends
     * at the toast below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) return;
        if (data == null) return;
        try {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                filePath = data.getData();
            } else if (requestCode == REQUEST_CODE_CAMERA_IMAGE) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    filePath = extras.getParcelable("data");
                } else filePath = null;
            } else {
                filePath = null;
            }

            // Recomputed on each result, so a later pick that cannot be resolved sets it back to
            // null.
            mCurrentPhotoPath = Utils.getActualPath(context, filePath);
            if (mCurrentPhotoPath != null) {
                final Bitmap bitmap = ImageUtils.getBitmap(mCurrentPhotoPath);
                ivProfilePic.setImageBitmap(bitmap);
                showProfilePic();
                return;
            }


        } catch (Exception e) {
            Analytics.logException(e);
        }
        // Reached only when no preview was shown.
        Toast.makeText(context, "Sorry, Failed to load Image", Toast.LENGTH_SHORT).show();
    }

    /**
     * First step of the photo save. It resolves a local path, then asks the service for URLs using
     * the file extension, the user id and the PROFILE_PIC type, and hands the file to
     * uploadFileToS3. Each failure path shows a toast, and the server failure also restores the
     * save button.
     */
    private void uploadProfilePic() {
        // This local variable shadows the Uri field; this.filePath below is the field.
        String filePath = mCurrentPhotoPath;
        if (filePath == null)
            filePath = Utils.getActualPath(context, this.filePath);

        if (!Utils.isNotEmpty(filePath)) {
            Toast.makeText(context, "Failed to upload file. Please try again or contact us.", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(filePath);
            String extension = getFileExt(file);

            if (NetworkUtils.isNetworkConnected(context)) {
                progressBar.show();
                save.setVisibility(View.GONE);
                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("fileExt", extension);
                queryMap.put("userId", user.id);
                queryMap.put("urlType", "PROFILE_PIC");
                elveZaServiceV2.getS3Url(companyObject, queryMap, new ElveZaServicev2.GetS3UrlCallback() {
                    @Override
                    public void onGetS3UrlSuccess(S3UrlResponse s3UrlResponse) {
                        // Both URLs are replaced only when a response arrived; the upload starts
                        // either way.
                        if (s3UrlResponse != null) {
                            s3UploadFileUrl = s3UrlResponse.getS3PutObjectUrl();
                            s3GetFileUrl = s3UrlResponse.getS3GetObjectUrl();
                        }
                        uploadFileToS3(file);
                    }

                    @Override
                    public void onGetS3UrlFailure(String err, int statusCode) {
                        progressBar.hide();
                        save.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Puts the file to the upload URL with a wildcard image content type. Only on success does
     * updateUser run, and the progress state carries on until that update's own callbacks.
     */
    private void uploadFileToS3(File file) {
        elveZaServiceV2.uploadToS3("image/*",
                s3UploadFileUrl,
                file, new ElveZaServicev2.UploadToS3CallBack() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(context, "Successfully image uploaded", Toast.LENGTH_SHORT).show();
                        updateUser();
                    }

                    @Override
                    public void onFailure() {
                        progressBar.hide();
                        save.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private String getFileExt(File file) {
        // Derives the extension from the file URI, so a path ending in pic.jpg gives jpg.
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
    }

    @Override
    public void uploadFromCamera() {
        // Records the camera choice before checking permissions, since the permission result may
        // arrive later and showOperation reads it then.
        operation = REQUEST_CODE_CAMERA_IMAGE;
        getPermissions();
    }

    /**
     * From API 23 it looks only at permissions not yet granted. If all are granted, the pending
     * operation starts; if a rationale is due, an explanatory dialog is shown; otherwise the
     * system prompt is raised. Below API 23 permissions are granted at install, so the operation
     * starts at once.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.isActivityRunning(UserProfileActivity.this)) {
                String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                String[] permissionsToRequest = PermissionsExtesionsKt.requiredPermissions(this, requiredPermissions);
                if (permissionsToRequest.length == 0) {
                    showOperation();
                } else if (PermissionsExtesionsKt.shouldShowRational(this, permissionsToRequest)) {
                    if (Utils.isActivityRunning(UserProfileActivity.this)) {
                        String message = getString(R.string.permission_generic);
                        PermissionsExtesionsKt.showRationalDialog(this,
                                getString(R.string.grant_permission),
                                message,
                                getString(R.string.grant),
                                getString(R.string.cancel),
                                u -> AlerterExtensionsKt.showShortToast(context, message));
                    }
                } else {
                    // The full list is requested, not just the missing ones;
                    // onRequestPermissionsResult then ignores denials of permissions that are no
                    // longer required.
                    requestPermissions(requiredPermissions, REQUEST_PERMISSION_CAMERA);
                }
            }
        } else {
            showOperation();
        }
    }

    /**
     * Stops with a message if a required permission was denied or no result came back. Otherwise
     * re-runs the whole check, and once everything is granted, the pending operation starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length == 0) return;
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                // Storage is never granted from API 33 and is not required there, so only a
                // permission that is still required stops the flow.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && PermissionsExtesionsKt.requiredPermissions(this, new String[]{permissions[i]}).length > 0) {
                    AlerterExtensionsKt.showShortToast(context, getString(R.string.permission_generic));
                    return;
                }
            }
            getPermissions();
        }
    }

    @Override
    public void uploadFromGallery() {
        // Same flow as uploadFromCamera, with the gallery as the source.
        operation = REQUEST_CODE_PICK_IMAGE;
        getPermissions();
    }


    private void captureImage() {
        // The camera screen's result comes back to onActivityResult under the camera request code.
        Intent cameraIntent = new Intent(context, CameraActivity.class);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA_IMAGE);
    }

    private void getImageFromStorage() {
        // A chooser over any app that serves image content; its Uri arrives in onActivityResult
        // through getData.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void removeImage() {
        // Clears the pending photo and the in-memory URL so the next save sends no photo. The
        // stored user is unchanged until that save succeeds.
        filePath = null;
        user.profilePhotoUrl = null;
        hideProfilePic();
    }

    private void showProfilePic() {
        // Switches the button to its edit label and shows the photo in place of the letter badge.
        changeProfilePic.setText(getString(R.string.edit));
        ivProfilePic.setVisibility(View.VISIBLE);
        profileTextIcon.setVisibility(View.GONE);
    }

    private void hideProfilePic() {
        // Switches the button to its add-photo label and shows the letter badge in place of the
        // photo.
        changeProfilePic.setText(getString(R.string.add_photo));
        ivProfilePic.setVisibility(View.GONE);
        profileTextIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Logs one event per changed field by comparing the edited User with user. Names compare
     * ignoring case, so maria to Maria logs nothing, while a name newly set from null logs
     * EditName. For phone and partner code, an empty new value logs nothing, and a change from
     * null to 12345 logs the edit.
     */
    private void checkUpdate(User updatedUser) {
        if (user.userName != null) {
            if (updatedUser.userName != null) {
                if (!user.userName.equalsIgnoreCase(updatedUser.userName)) {
                    logClevertapEvent("EditName");
                }
            }
        } else {
            if (Utils.isNotEmpty(updatedUser.userName)) {
                logClevertapEvent("EditName");
            }
        }

        if (user.phone != null) {
            if (Utils.isNotEmpty(updatedUser.phone)) {
                if (!user.phone.equalsIgnoreCase(updatedUser.phone)) {
                    logClevertapEvent("EditPhone");
                }
            }
        } else {
            if (Utils.isNotEmpty(updatedUser.phone)) {
                logClevertapEvent("EditPhone");
            }
        }

        if (user.partnerCode != null) {
            if (Utils.isNotEmpty(updatedUser.partnerCode)) {
                if (!user.partnerCode.equalsIgnoreCase(updatedUser.partnerCode)) {
                    logClevertapEvent("EditPartnerCode");
                }
            }
        } else {
            if (Utils.isNotEmpty(updatedUser.partnerCode)) {
                logClevertapEvent("EditPartnerCode");
            }
        }

    }

    private void logClevertapEvent(String event) {
        Analytics.logEvent(event);
    }

    @Override
    public void onPositiveButtonClicked() {

        // Confirmed opt-out; the switch is already off at this point.
        saveWhatsAppOptChanges();

    }

    private void saveWhatsAppOptChanges() {
        // Logs the opt-out, clears the flag and saves at once. It calls the upload or update step
        // directly through the same filePath branch as save, rather than calling save.
        Utils.logWhatsAppOptInEvents("WhatsappProfileSwitch", false);
        logWhatsAppOptInEvents(true);
        isWhatsAppEnabled = false;
        if (filePath != null) uploadProfilePic();
        else updateUser();
    }

    @Override
    public void onNegativeButtonClicked(boolean closePressed) {
        // Declining puts the switch back on. The No event is logged only for the explicit button,
        // not when the sheet is closed.
        if (!closePressed) {
            logWhatsAppOptInEvents(false);
        }
        setWhatsAppOtpView(true);
    }
}
