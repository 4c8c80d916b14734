/*
 * A base activity for the SDK's screens that applies the stored theme and locale before creation,
 * hides the powered-by view when told to, and detects the soft keyboard opening or closing from
 * height changes of one layout. It also turns storage and camera permission results into hook
 * methods, shows errors as toasts or in an inline error layout, strips cut and copy from
 * text-selection menus when the clipboard is disabled, and resolves picked URIs into local
 * attachments on a background task. The hooks onShowKeyboard, onHideKeyboard,
 * onCameraPermissionSuccess, onStoragePermissionSuccess, retry and checkAndAddAttachments do
 * nothing here. Keyboard tracking starts only after attachKeyboardListeners runs on a layout that
 * holds the desk_sdk_reply_layout view.
 */
package com.zoho.deskportalsdk.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("Registered")
public class DeskBaseActivity extends AppCompatActivity {

    /**
     * Looked up again on every layout pass by the keyboard listener, so it always reflects the
     * current view.
     */
    private ViewGroup contentLayout;
    /**
     * Holds the view the keyboard listener was registered on, so onDestroy can remove the listener
     * from the same tree observer.
     */
    private ViewGroup rootLayout;
    private boolean isKeyboardShown = false;
    /**
     * Starts at 0, so the first measured pass can never count as a shrink; it only records the
     * baseline height.
     */
    private int prevContentHeight = 0;
    private DeskUtil deskUtil;
    public View mErrorLayout;
    /**
     * Used for the WRITE_EXTERNAL_STORAGE request made by both openFileChooser and openCamera;
     * isCameraOption tells the result handler which hook to call.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    public static final int PERMISSIONS_REQUEST_CAMERA = 2;
    public static final int FILE_CHOOSE_REQUEST = 101,
            CAMERA_REQUEST = 102;
    /**
     * -1 means no override; handleError then falls back to the general server error string.
     */
    public int serverErrorMsgRes = -1;
    /**
     * Set just before the storage permission request and read when its result arrives, because
     * both entry points share one request code.
     */
    private boolean isCameraOption = false;
    /**
     * -1 means the inline empty-data message falls back to the general no-data string.
     */
    public int emptyMsgResource = -1;
    /**
     * -1 means the inline server error falls back to the general server error string.
     */
    public int serverMsgResource = -1;

    /**
     * listener for the keyboard open and close
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onGlobalLayout() {
            contentLayout = (ViewGroup) findViewById(R.id.desk_sdk_reply_layout);
            int currentContentHeight = contentLayout.getHeight();
            int currentRootHeight = contentLayout.getRootView().getHeight();
            // A zero height means the view has not been laid out yet, so the pass is skipped and
            // prevContentHeight is left untouched.
            if (currentContentHeight > 0) {
                if (!isKeyboardShown) {
                    // A shrink between two consecutive passes is taken as the keyboard opening.
                    // The reported height is root minus content, e.g. root 2000 and content 1200
                    // gives 800, which includes any other space outside this view.
                    if (currentContentHeight < prevContentHeight) {
                        isKeyboardShown = true;
                        onShowKeyboard(currentRootHeight - currentContentHeight);
                    }
                } else {
                    // Growth while the keyboard is marked shown is taken as it closing; the flag
                    // flips at once so later passes don't report it again.
                    if (currentContentHeight > prevContentHeight) {
                        isKeyboardShown = false;
                        // The hide hook runs 200 ms later through the view's message queue, so it
                        // still runs on the UI thread.
                        contentLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onHideKeyboard();
                            }
                        }, 200);
                    }
                }
                // Updated on every measured pass, so each comparison is between two consecutive
                // layouts.
                prevContentHeight = currentContentHeight;
            }
        }
    };

    /**
     * This persistable overload only delegates; it does not apply the theme and locale set up in
     * the one-argument overload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme and locale are set before super.onCreate, so anything inflated afterwards uses
        // them.
        deskUtil = DeskUtil.getInstance(getApplicationContext());
        deskUtil.checkAndSetTheme(this);
        // Changes the default Locale for the whole process, not just this activity.
        Locale.setDefault(DeskUtil.getInstance(getApplicationContext()).getLocale());

        Configuration config = getResources().getConfiguration();
        // Applies the stored locale to this activity's resources so string lookups resolve in that
        // language.
        config.setLocale(DeskUtil.getInstance(getApplicationContext()).getLocale());
        getResources().updateConfiguration(config,
                getApplicationContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not every layout has this view, hence the null check.
        View deskPoweredBy = findViewById(R.id.desk_powered_by);
        if (!DeskUtil.showPoweredBy() && deskPoweredBy != null) {
            deskPoweredBy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rootLayout is only set once attachKeyboardListeners has run, so the flag guards against
        // a null here.
        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    private boolean keyboardListenersAttached = false;

    /**
     * attach keyboard listeners
     */
    public void attachKeyboardListeners() {
        // Makes repeated calls harmless; without it the listener would be added twice and fire
        // twice per layout.
        if (keyboardListenersAttached) {
            return;
        }

        rootLayout = (ViewGroup) findViewById(R.id.desk_sdk_reply_layout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    /**
     * call when keyboard shown
     *
     * @param keyboardHeight keyboard height
     */
    public void onShowKeyboard(int keyboardHeight) {

    }

    /**
     * call when keyboard hidden
     */
    public void onHideKeyboard() {

    }

    /**
     * initialize WebView with custom configuration
     *
     * @param webView webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView webView) {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // The background is read from the theme attribute, with the light-theme color as the
        // fallback.
        webView.setBackgroundColor(DeskUtil.getThemeColor(DeskBaseActivity.this, R.attr.deskLayoutColor, R.color.desk_light_theme_background));
    }

    /**
     * load js script to webView.
     *
     * @param webView        webview
     * @param scriptToInject js script
     */
    public void loadScriptToWebView(WebView webView, String scriptToInject) {
        // The null callback means the script's result is discarded.
        webView.evaluateJavascript(scriptToInject, null);
    }

    /**
     * Method to handle error
     *
     * @param errorModel DeskErrorModel
     */
    public void handleError(DeskErrorModel errorModel) {
        // Only codes 101 (no internet) and 102 (server error) produce a toast; any other code,
        // including 103, shows nothing here.
        if (101 == errorModel.getErrorCode()) {
            Toast.makeText(this, R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
        } else if (102 == errorModel.getErrorCode()) {
            int msg = (serverErrorMsgRes == -1) ? R.string.DeskPortal_Errormsg_server_error_general : serverErrorMsgRes;
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Result of the storage request. A denial, or an empty grantResults from an
            // interrupted request, calls no hook.
            case PERMISSIONS_REQUEST_READ_EXTERNAL: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isCameraOption) {
                        onCameraPermissionSuccess();
                    } else {
                        onStoragePermissionSuccess();
                    }
                }
                break;
            }
            // Result of requestForCamera; only a grant calls onCameraPermissionSuccess.
            case PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionSuccess();
                }
                break;
            }
        }
    }

    /**
     * Method to display dialog when back pressed
     *
     * @param screenName		screen name for event
     * @param sourceOfEvent		source of event
     * @param actionName		action name for the event
     */
    public void showDialogOnBackPress(ZDeskEvents.ScreenName screenName, ZDeskEvents.SourceOfTheEvent sourceOfEvent,
                                      ZDeskEvents.ActionName actionName){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // A dark theme swaps in a builder with the dark dialog style; the message and buttons are
        // set on whichever builder is used.
        if (DeskUtil.isDarkTheme(this))
            alertDialog = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
        alertDialog.setMessage(R.string.DeskPortal_Label_back_press_alert_msg);
        // Not cancelable, so the user must pick a button; Cancel only closes the dialog.
        alertDialog.setCancelable(false)

                .setNegativeButton(getResources().getString(R.string.DeskPortal_Options_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton(getResources().getString(R.string.DeskPortal_Options_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // finish() does not stop this method, so the event below still fires after
                        // the activity starts finishing.
                        finish();
                        triggerAnEvent(screenName, ZDeskEvents.Event.CLICK, sourceOfEvent, actionName, null
                        , null);
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);

        // Selection menus keep cut and copy unless the clipboard is disabled.
        if (DeskUtil.getInstance(getApplicationContext()).isClipboardDisabled()) {
            Menu menu = mode.getMenu();
            // The share item is removed only on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                menu.removeItem(android.R.id.shareText);
            }
            int size = menu.size();
            // The index is advanced only when an item is kept, because removing one shifts later
            // items down. For [cut, copy, paste]: cut is removed at 0, copy then sits at 0 and is
            // removed, and paste is kept, after which i becomes 1 and the loop ends.
            for (int i = 0; i < size; ) {
                MenuItem item = menu.getItem(i);
                String title = (String) item.getTitle();
                // Matching is by title against the platform's localized cut and copy strings, not
                // by item id.
                if (title.equals(getString(android.R.string.cut)) || title.equals(getString(android.R.string.copy))) {
                    menu.removeItem(menu.getItem(i).getItemId());
                    --size;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * method to open file chooser
     *
     * @param item MenuItem for add attachment
     */
    public void openFileChooser(MenuItem item) {
        // Without storage permission, an explanation dialog is shown first and the request is made
        // only when the user taps OK; with it, the hook runs at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            if (DeskUtil.isDarkTheme(this))
                alertDialog = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
            alertDialog.setMessage(getString(R.string.DeskPortal_Label_storage_permission_msg));
            alertDialog.setPositiveButton(getString(R.string.DeskPortal_Options_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    isCameraOption = false;
                    ActivityCompat.requestPermissions(DeskBaseActivity.this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_READ_EXTERNAL);
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            onStoragePermissionSuccess();
        }
    }

    /**
     * method to open camera activity to capture image
     *
     * @param item menu item for capture image
     */
    public void openCamera(MenuItem item) {
        // Checks storage permission rather than camera; isCameraOption makes a later grant call
        // onCameraPermissionSuccess. Camera permission is handled separately by requestForCamera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            if (DeskUtil.isDarkTheme(this))
                alertDialog = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
            alertDialog.setMessage(getString(R.string.DeskPortal_Label_storage_permission_msg));
            alertDialog.setPositiveButton(getString(R.string.DeskPortal_Options_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    isCameraOption = true;
                    ActivityCompat.requestPermissions(DeskBaseActivity.this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_READ_EXTERNAL);
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            onCameraPermissionSuccess();
        }
    }

    /**
     * method to check camera permission
     */
    public void requestForCamera() {
        // Acts only when camera permission is missing; when it is already granted, this method
        // calls no hook.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            if (DeskUtil.isDarkTheme(this))
                alertDialog = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
            alertDialog.setMessage(getString(R.string.DeskPortal_Label_camera_permission_msg));
            alertDialog.setPositiveButton(getString(R.string.DeskPortal_Options_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    ActivityCompat.requestPermissions(DeskBaseActivity.this,
                            new String[]{android.Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_CAMERA);
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }

    /**
     * on camera permission granted
     */
    public void onCameraPermissionSuccess() {

    }

    /**
     * on storage permission granted
     */
    public void onStoragePermissionSuccess() {

    }

    /**
     * retry listener for error layout retry button
     */
    public void retry() {

    }

    /**
     * Method show error message
     *
     * @param errorModel    Error model
     * @param isFullScreen  If screen is full
     */
    public void handleError(DeskErrorModel errorModel, boolean isFullScreen) {
        // Full-screen errors go to the toast path; otherwise they go to the inline layout, and if
        // mErrorLayout is null nothing is shown.
        if (isFullScreen) {
            handleError(errorModel);
        } else {
            if (mErrorLayout != null) {
                ImageView errorImg = (ImageView) mErrorLayout.findViewById(R.id.desk_community_error_img);
                TextView errorMsg = (TextView) mErrorLayout.findViewById(R.id.desk_community_error_msg);
                errorImg.setVisibility(View.VISIBLE);
                errorMsg.setVisibility(View.VISIBLE);
                // Retry is hidden by default and shown again only for the no-internet case below.
                mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.GONE);
                mErrorLayout.findViewById(R.id.desk_community_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retry();
                    }
                });
                // 101 is shown as no network with retry, 103 as empty data, and every other code
                // as a server error.
                if (101 == errorModel.getErrorCode()) {
                    errorImg.setImageResource(R.drawable.ic_desk_no_network_connection);
                    errorMsg.setText(R.string.DeskPortal_Error_message_noInternet);
                    mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
                } else if(103 == errorModel.getErrorCode()) {
                    errorImg.setImageResource(R.drawable.ic_desk_no_data);
                    int msg = (emptyMsgResource == -1) ? R.string.DeskPortal_Nodatamsg_general : emptyMsgResource;
                    errorMsg.setText(msg);
                } else {
                    errorImg.setImageResource(R.drawable.ic_desk_error);
                    int msg = (serverMsgResource == -1) ? R.string.DeskPortal_Errormsg_server_error_general : serverMsgResource;
                    errorMsg.setText(msg);
                }
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * triggers an event for given parameters
     *
     * @param screenName   screen type
     * @param event        event type
     * @param source       source
     * @param actionName   action name
     * @param entityType   entity type
     * @param entityName   entity identifier
     */
    public void triggerAnEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event event, ZDeskEvents.SourceOfTheEvent source, ZDeskEvents.ActionName actionName, String entityType
    , String entityName){
        // Passes the call to the SDK singleton, which decides whether the event is triggered.
        ZohoDeskPortalSDK.getInstance(this.getApplication()).checkAndTriggerEvent(screenName, event, source, actionName, entityType, entityName);
    }

    /**
     * hides keyboard if it is open
     */
    public void checkAndHideKeyboard() {
        // Focus is required because hiding the keyboard needs the focused view's window token.
        if (getCurrentFocus () != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Called once for each resolved attachment from GetAttachmentDataTask.onPostExecute.
     */
    public void checkAndAddAttachments(DeskLocalAttachment attachment){}

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, which resolves
     * the URIs off it; a progress dialog stays up in between.
     */
    public class GetAttachmentDataTask extends AsyncTask<String, Void, ArrayList<DeskLocalAttachment>> {

        public android.app.AlertDialog prog;
        public Intent data;
        public Context context;
        public Uri uri;

        public GetAttachmentDataTask(Context Context, Intent data, Uri uri) {
            this.data = data;
            this.context = Context;
            this.uri = uri;
        }


        @Override
        public ArrayList<DeskLocalAttachment> doInBackground(String... params) {
            ArrayList<DeskLocalAttachment> attachments = new ArrayList<>();
            // An explicit uri takes precedence. Otherwise every clip item is used for
            // multi-selection, or else the single data URI. With none of these the list is empty,
            // and data must be non-null whenever uri is null.
            if (uri != null) {
                attachments.add(covertURIToAttachment(uri));
            } else {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        attachments.add(covertURIToAttachment(uri));
                    }
                } else if (data.getData() != null) {
                    attachments.add(covertURIToAttachment(data.getData()));
                }
            }
            return attachments;
        }

        @Override
        public void onPostExecute(ArrayList<DeskLocalAttachment> attachments) {
            // Attachments are handed over before the progress dialog is dismissed.
            for (DeskLocalAttachment attachment : attachments) {
                checkAndAddAttachments(attachment);
            }
            try {
                if (prog != null && prog.isShowing()) {
                    prog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                prog = null;
            }
        }

        @Override
        public void onPreExecute() {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
            View popupView = getLayoutInflater().inflate(R.layout.layout_progress_dialog, null);
            // Non-cancelable, so the user cannot dismiss the progress dialog while the URIs are
            // being read.
            alertDialog.setCancelable(false);
            alertDialog.setView(popupView);
            prog = alertDialog.create();
            prog.show();
        }

        /***
         * Method to convert URI data to attachment
         * @param uri    URI to be converted
         *
         * @return    DeskAttachment retrieved from URI
         */
        private DeskLocalAttachment covertURIToAttachment(Uri uri) {

            DeskLocalAttachment attachment = new DeskLocalAttachment();
            attachment.setDataUri(uri);

            // A file URI takes its name and size from the file itself and its MIME type from the
            // file extension; an unknown extension leaves the type null.
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                attachment.setName(file.getName());
                attachment.setSize(file.length());
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                if (extension != null) {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    attachment.setMimeType(mimeType);
                }
            } else {
                // Other URIs take their MIME type from the content resolver, and their name and
                // size from a query.
                String mimeType = getContentResolver().getType(uri);
                attachment.setMimeType(mimeType);
                String[] ZDESK_ATTACHMENT_PROJECTION = {
                        OpenableColumns.DISPLAY_NAME,
                        OpenableColumns.SIZE,
                        MediaStore.MediaColumns.DATA};
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(uri, ZDESK_ATTACHMENT_PROJECTION, null, null, null);
                // A null cursor, or one with no rows, leaves the name and size unset; only the
                // first row is read.
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            String displayName = cursor.getString(nameIndex);
                            Long size = cursor.getLong(sizeIndex);
                            attachment.setName(displayName);
                            attachment.setSize(size);
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if reading a column
                        // throws.
                        cursor.close();
                    }
                }
            }
            return attachment;
        }

    }

}
