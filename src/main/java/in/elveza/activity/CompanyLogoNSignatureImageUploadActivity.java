/*
 * Lets the user view, upload, replace or delete the current company's logo or signature image,
 * chosen by the "type" intent extra. The stored URL from the company settings decides the screen
 * state: with none, only an upload button shows; with one, the image and edit and delete controls
 * show. An upload runs a permission check, the gallery picker, the crop screen, a local JPEG
 * re-encode and a 1 MB check. It then asks the service for a pair of S3 URLs, PUTs the file, and
 * records the readable URL as a new upload or as an update. Signatures are encrypted before upload
 * and shown from a local file, while logos load from their URL. Service callbacks store the
 * returned company, and a finished local save or download closes the screen.
 */
package in.elveza.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.ActivityCompanyLogoSignatureImageUploadBinding;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ImageUpload;
import in.elveza.pojo.User;
import in.elveza.pojo.reseponse.S3UrlResponse;
import in.elveza.utils.AesUtils;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

/**
 * Passes itself as the callback for the service's upload, update and delete results, for local
 * file saves and downloads, and for image loading, so those results come back to this instance's
 * fields.
 */
public class CompanyLogoNSignatureImageUploadActivity extends ActivityBase implements ElveZaServicev2.UploadImageCallback,
        ElveZaServicev2.UpdateImageCallback,
        ElveZaServicev2.DeleteImageCallback,
        ImageUtils.OnFileDownload,
        ImageLoadCallback {
    /**
     * url is the stored image URL for the current type. When it is empty, setView shows the upload
     * state and uploadUpdateImage calls uploadImage rather than updateImage. type is the "logo" or
     * "signature" extra, compared case-insensitively everywhere except the toolbar title check.
     */
    private String url, type;
    private CompanyObject companyObject;
    private User user;
    private ActivityCompanyLogoSignatureImageUploadBinding binding;

    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Both are filled by getS3Url: the upload URL is the PUT target, and the get URL is what the
     * server is told to store for the image.
     */
    private String s3GetFileUrl, s3UploadFileUrl;
    /**
     * Request codes for startActivityForResult, used by onActivityResult to tell the picker result
     * from the crop result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int IMAGE_CROP_REQUEST = 2;
    /**
     * Holds the picked content Uri, then the crop result, then a file Uri for the re-encoded JPEG
     * in the app's files directory, which onUploadUpdateClick resolves to a path.
     */
    private Uri filePath;
    /**
     * Set once a crop passes the size check; while true, the upload and edit buttons resend the
     * current filePath instead of opening the picker. Cleared after a successful delete.
     */
    private boolean alreadySelected = false;
    /**
     * Chooses the update or upload wording of the final toast in onSuccessFileDownload.
     */
    private boolean isImageUpdate = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_logo_signature_image_upload);
        // Must run before anything uses elveZaServiceV2, which is set only here.
        Injector.getComponent().inject(CompanyLogoNSignatureImageUploadActivity.this);
        Toolbar toolbar = binding.toolbarLogNSignature.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        type = getIntent().getStringExtra("type");

        // Without a non-empty type the screen cannot tell which setting to show, so it closes at
        // once.
        if (!Utils.isNotEmpty(type)) {
            Toast.makeText(context, "Type not specified", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Case-sensitive here: "logo" gets a fixed title, and any other value is passed through
        // Utils.ucFirst.
        if (type.equals("logo")) {
            toolbar.setTitle("Company Logo");
        } else {
            toolbar.setTitle(Utils.ucFirst(type));
        }

        user = User.getCurrentUser(context);
        companyObject = CompanyObject.getCurrCompany(context);
        // Later steps read the company's id, settings and subscription id, so with no current
        // company the user is sent to pick one.
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        // Order matters: url must be set before setView chooses between the upload and edit
        // states, and the listeners are attached afterwards.
        setUrl();
        setView();
        setOnClickListener();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void setOnClickListener() {
        // Delete asks for confirmation first; upload and edit both go through the same permission
        // check and then onButtonClick.
        binding.btnDelete.setOnClickListener(view -> {
            deleteImageClick();
        });

        binding.btnUpload.setOnClickListener(view -> {
            getPermissions();
        });

        binding.btnEdit.setOnClickListener(view -> {
            getPermissions();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled, but true is returned for every item, marking every item
        // as consumed.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Empty url gives the upload button, a placeholder image and a "none uploaded" label for
     * signature or logo. Otherwise the edit controls show, with a signature loaded from the local
     * file path ImageUtils gives for this company and a logo from its URL, both reporting to this
     * activity as ImageLoadCallback.
     */
    public void setView() {
        if (!Utils.isNotEmpty(url)) {

            binding.btnUpload.setVisibility(View.VISIBLE);
            binding.layoutEdit.setVisibility(View.GONE);
            binding.noImgText.setVisibility(View.VISIBLE);
            binding.layoutImage.setBackgroundColor(context.getResources().getColor(R.color.black_almost));

            if ("signature".equalsIgnoreCase(type)) {
                binding.noImgText.setText("No Signature Uploaded");
            } else if ("logo".equalsIgnoreCase(type)) {
                binding.noImgText.setText("No Company Logo Uploaded");
            }
            binding.imageSelectView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_blank_image, null));
        } else {
            binding.btnUpload.setVisibility(View.GONE);
            binding.layoutEdit.setVisibility(View.VISIBLE);
            binding.noImgText.setVisibility(View.GONE);
            binding.layoutImage.setBackgroundColor(Color.TRANSPARENT);
            if ("signature".equalsIgnoreCase(type)) {
                ImageUtils.loadImageFromFilePath(binding.imageSelectView, ImageUtils.getSignatureImageFilePath(context, companyObject), this);
            } else if ("logo".equalsIgnoreCase(type)) {
                ImageUtils.loadImageFromUrl(binding.imageSelectView, url, this);
            }
        }
    }

    private void setUrl() {
        // url keeps its previous value when the company has no settings or when type is neither
        // "signature" nor "logo".
        if (companyObject != null && companyObject.realmGet$companySettings() != null) {
            if ("signature".equalsIgnoreCase(type)) {
                url = companyObject.realmGet$companySettings().realmGet$signatureUrl();
            } else if ("logo".equalsIgnoreCase(type)) {
                url = companyObject.realmGet$companySettings().realmGet$logoUrl();
            }
        }
        setView();
    }

    /**
     * Stores the server's company as current, then re-reads it so this screen works on the stored
     * copy, and refreshes url and the view from its settings.
     */
    private void updateData(final CompanyObject companyObject) {
        CompanyObject.setCurrentCompany(context, companyObject);
        this.companyObject = CompanyObject.getCurrCompany(context);
        setUrl();
    }

    public void showImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the screen as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQUEST && data != null) {
                // Get the Uri of data
                Uri filepath = data.getData();
                // The picked Uri is handed as a string to the crop screen along with type; the
                // cropped result arrives as IMAGE_CROP_REQUEST.
                if (Utils.isNotEmpty(filepath)) {
                    this.filePath = filepath;
                    String imageUri = filepath.toString();
                    Intent imageCropChooser = new Intent(context, ImageCropActivity.class);
                    imageCropChooser.putExtra("type", type);
                    imageCropChooser.putExtra("imageUri", imageUri);
                    startActivityForResult(imageCropChooser, IMAGE_CROP_REQUEST);
                }
            } else if (requestCode == IMAGE_CROP_REQUEST && data != null) {
                // The crop screen returns its output as the "resultUri" string extra.
                filePath = Uri.parse(data.getStringExtra("resultUri"));
                try {
                    Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.filePath);
                    // The cropped bitmap is re-encoded as JPEG at quality 90 into the app's
                    // private files directory, so the size checked below is that of the re-encoded
                    // file, not of the original.
                    File file = new File(getFilesDir(), Utils.getFileName(context, this.filePath));
                    FileOutputStream fos = new FileOutputStream(file);
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                    filePath = Uri.fromFile(file);
                    // Size in whole KB by integer division: 1,049,599 bytes gives 1024 and passes,
                    // while 1,049,600 bytes gives 1025 and is rejected.
                    int fileSize = (int) (file.length() / 1024);
                    if (fileSize <= 1024) {
                        alreadySelected = true;
                        binding.imageSelectView.setImageBitmap(imageBitmap);
                        binding.noImgText.setVisibility(View.GONE);
                        binding.layoutImage.setBackgroundColor(Color.TRANSPARENT);
                        // A passing image is shown at once and uploaded straight away, with no
                        // further tap.
                        onUploadUpdateClick();
                    } else {
                        binding.noImgText.setVisibility(View.VISIBLE);
                        binding.layoutImage.setBackgroundColor(context.getResources().getColor(R.color.black_almost));
                        Toast.makeText(context, "Please select image of less than 1 mb", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Analytics.logException(e);
                    Toast.makeText(context, "Failed to upload image .Please try again or contact us.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The check keeps a dialog off a finishing or destroyed activity; the same guard is repeated
     * in the button handlers because they run later.
     */
    private void deleteImageClick() {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            adb.setMessage("Do you want to delete image? ").setTitle("Delete")
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog.dismiss();
                        }
                        // deleteImage runs even when the dismiss guard is false.
                        deleteImage();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialog = adb.create();
            alertDialog.show();
        }
    }

    /**
     * The message is set before showing, so a shown bar carries the caller's text; hiding passes
     * an empty message.
     */
    private void manageProgressBar(final String message, final boolean isShow) {
        binding.bizProgressBar.setMessage(message);
        if (isShow) {
            binding.bizProgressBar.show();
        } else {
            binding.bizProgressBar.hide();
        }
    }

    public void deleteImage() {
        // Only an image already stored can be deleted; the result comes back through
        // successDeleteImage or failureDeleteImage.
        if (Utils.isNotEmpty(url)) {
            manageProgressBar(getString(R.string.deleting_image), true);
            elveZaServiceV2.deleteImage(type, companyObject, this);
        } else {
            Toast.makeText(context, getString(R.string.no_image_delete), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first press opens the picker; once a crop has passed, later presses retry the upload of
     * the same file.
     */
    private void onButtonClick() {
        if (!alreadySelected) {
            showImageChooser();
        } else {
            onUploadUpdateClick();
        }
    }

    private void onUploadUpdateClick() {
        // filePath must resolve to a real path here; if it doesn't, the view is restored from url
        // and nothing is sent.
        String path = Utils.getActualPath(context, filePath);
        if (!Utils.isNotEmpty(path)) {
            setView();
            Toast.makeText(context, "Failed to upload image .Please try again or contact us.", Toast.LENGTH_SHORT).show();
        } else {
            if (NetworkUtils.isNetworkConnected(context)) {
                manageProgressBar(getString(R.string.updating_image), true);
                // The request names the company and the type in upper case, for example "logo"
                // becomes "LOGO", using the root locale so the result doesn't depend on the device
                // language.
                Map<String, Object> requestBody = new HashMap<>();
                requestBody.put("companyId", companyObject.realmGet$companyId());
                requestBody.put("urlType", type.toUpperCase(Locale.ROOT));
                elveZaServiceV2.getS3Url(companyObject, requestBody, new ElveZaServicev2.GetS3UrlCallback() {
                    @Override
                    public void onGetS3UrlSuccess(S3UrlResponse s3UrlResponse) {
                        if (s3UrlResponse != null) {
                            File file = new File(path);
                            // Both URLs go into fields because uploadFileToS3 and
                            // uploadUpdateImage read them later, after further asynchronous steps.
                            s3UploadFileUrl = s3UrlResponse.getS3PutObjectUrl();
                            s3GetFileUrl = s3UrlResponse.getS3GetObjectUrl();
                            if ("signature".equalsIgnoreCase(type)) {
                                // Signatures are stored encrypted: base64 of the image, AES-encrypted, written to a local file
                                String encodeBase64 = ImageUtils.fileToBase64(getContentResolver(), path);
                                if (Utils.isNotEmpty(encodeBase64)) {
                                    // Starts as null so a failed encryption falls through to the
                                    // failure toast below.
                                    byte[] encryptImageArray = null;
                                    try {
                                        encryptImageArray = AesUtils.encrypt(encodeBase64);
                                    } catch (Exception e) {
                                        Analytics.logException(e);
                                        e.printStackTrace();
                                    }
                                    if (Utils.isNotEmpty(encryptImageArray)) {
                                        // The local name joins company id, type and the text after
                                        // "signature_" in the get URL: company 42 with a URL
                                        // ending "signature_ab.png" gives "42_signature_ab.png".
                                        String[] urlArray = s3GetFileUrl.split("signature_");
                                        String fileName = companyObject.realmGet$companyId() + "_" + type + "_" + urlArray[1];
                                        File encryptedFile = Utils.getFile(context, "ElveZa", fileName, true);
                                        // This local String shadows the Uri field filePath, which
                                        // keeps pointing at the plain JPEG.
                                        String filePath = encryptedFile.getAbsolutePath();
                                        ImageUtils.writeByteArrayAsFile(encryptImageArray, filePath);
                                        // For signatures the encrypted file, not the JPEG, is what
                                        // goes to S3.
                                        uploadFileToS3(new File(filePath));
                                    } else {
                                        manageProgressBar("", false);
                                        Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    manageProgressBar("", false);
                                    Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Logos are uploaded as the re-encoded JPEG unchanged.
                                uploadFileToS3(file);
                            }
                        }
                    }

                    @Override
                    public void onGetS3UrlFailure(String errorMsg, int responseCode) {
                        manageProgressBar("", false);
                        Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // No progress bar was shown on this branch, so there is nothing to hide.
                Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadFileToS3(File file) {
        elveZaServiceV2.uploadToS3("image/*", s3UploadFileUrl, file, new ElveZaServicev2.UploadToS3CallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "Successfully image uploaded", Toast.LENGTH_SHORT).show();
                uploadUpdateImage();
            }

            @Override
            public void onFailure() {
                manageProgressBar("", false);
                Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void uploadUpdateImage() {
        ImageUpload imageUpload = new ImageUpload();
        imageUpload.companyId = companyObject.realmGet$companyId();
        imageUpload.type = type;
        imageUpload.url = s3GetFileUrl;
        // An existing url means the company already has an image of this type, so updateImage
        // replaces it; otherwise uploadImage creates it. Both are keyed by subscription id and
        // reply through this activity's callbacks.
        if (Utils.isNotEmpty(url)) {
            manageProgressBar(getString(R.string.updating_image), true);
            elveZaServiceV2.updateImage(companyObject.realmGet$subscriptionId(), imageUpload, this);
        } else {
            manageProgressBar(getString(R.string.uploading_image), true);
            elveZaServiceV2.uploadImage(companyObject.realmGet$subscriptionId(), imageUpload, this);
        }
    }

    /**
     * Resolves a content Uri to a file path. It takes column 0 of the first row, or the DATA
     * column when that is null, and keeps what follows the last colon as an id, so "image:123"
     * gives "123". It then looks that id up among external MediaStore images for its DATA path. If
     * no row matches, the id itself is used as the path, and an empty result becomes null.
     */
    public String getPath(Uri uri) {
        String path = "";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String id = cursor.getString(0);
            if (id != null) {
                id = id.substring(id.lastIndexOf(":") + 1);
            } else {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0) {
                    id = cursor.getString(columnIndex);
                    if (id != null) {
                        id = id.substring(id.lastIndexOf(":") + 1);
                    }
                }
            }
            cursor.close();
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media._ID + " = ? ", new String[]{id}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                /* moveToFirst() returns false if cursor is empty */
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                } else {
                /* If we did not reach the end result of the query then we can assume that the source which we have provided
                is already the correct one. */
                    path = id;
                }
                cursor.close();
            }
        }
        return Utils.isNotEmpty(path) ? path : null;
    }

    private void getPermissions() {
        // Below API 23 storage permissions are granted at install time, so the action goes ahead
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isActivityRunning(this)) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // requiredPermissions returns only those not yet granted; an empty array means
                // both are held.
                String[] permissionsToRequest = PermissionsExtesionsKt.requiredPermissions(this, permissions);
                if (permissionsToRequest.length == 0) {
                    onButtonClick();
                } else {
                    // When the system suggests an explanation, a rationale dialog is shown instead
                    // of the prompt, and the callback given here shows the same message as a
                    // toast.
                    if (PermissionsExtesionsKt.shouldShowRational(this, permissionsToRequest)) {
                        if (Utils.isActivityRunning(this)) {
                            String message = getString(R.string.storage_permission_text_for_image);
                            PermissionsExtesionsKt.showRationalDialog(this, getString(R.string.grant_permission),
                                    message,
                                    getString(R.string.grant),
                                    getString(R.string.cancel),
                                    it -> AlerterExtensionsKt.showShortToast(context, message));
                        }
                    } else {
                        // Request code 1 is matched in onRequestPermissionsResult; permission
                        // results use a separate callback from activity results, so sharing the
                        // value with PICK_IMAGE_REQUEST causes no clash.
                        requestPermissions(permissions, 1);
                    }
                }
            }
        } else {
            onButtonClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Re-checks after the prompt. Granted continues to the picker, and denied leads to the
            // rationale or a message.
            String[] permissionsToRequest = PermissionsExtesionsKt.requiredPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (permissionsToRequest.length == 0 || PermissionsExtesionsKt.shouldShowRational(this, permissionsToRequest)) {
                getPermissions();
            } else {
                // Denied with no rationale: only a toast is shown, and a later tap goes through
                // getPermissions again.
                Toast.makeText(context, getString(R.string.storage_permission_text_for_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves a logo or downloads the new signature locally, reporting to onSuccessFileDownload or
     * onFailureFileDownload, and stores the company so url and the view match the server.
     */
    private void onImageUrlUpdateSuccess(final CompanyObject companyObject, final boolean isUpdateImage) {
        this.isImageUpdate = isUpdateImage;
        if (companyObject != null) {
            if ("logo".equalsIgnoreCase(type)) {
                ImageUtils.saveImage(context, companyObject, this);
            } else if ("signature".equalsIgnoreCase(type)) {
                ImageUtils.downloadSignatureFromS3(elveZaServiceV2, context, companyObject, this);
            }
            updateData(companyObject);
        }
        manageProgressBar("", false);
    }

    /**
     * Results of image loading into the view are ignored.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    /**
     * Must run while url and companyObject still hold the old values, because the logo path is
     * built from the old url; both callers call it before updateData. For a signature, the .png
     * path and the same path ending in .txt are both removed.
     */
    private void deletedLocalFiles() {
        if ("signature".equalsIgnoreCase(type)) {
            String signatureFilePath = ImageUtils.getSignatureImageFilePath(context, companyObject);
            ImageUtils.deleteFile(signatureFilePath);
            ImageUtils.deleteFile(signatureFilePath.replace(".png", ".txt"));
        } else if ("logo".equalsIgnoreCase(type)) {
            ImageUtils.deleteFile(ImageUtils.getFilePath(context, url, companyObject.realmGet$companyId()));
        }
    }

    @Override
    public void successUploadImage(CompanyObject companyObject) {
        // A success that carries no company is treated as a failure.
        if (companyObject != null) {
            onImageUrlUpdateSuccess(companyObject, false);
        } else {
            manageProgressBar("", false);
            Toast.makeText(context, "Sorry..Failed to upload image. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureUploadImage(String errorMsg, int responseCode) {
        manageProgressBar("", false);
        // A 403 also opens the forbidden-handling screen for this user and subscription; the
        // failure toast is shown either way.
        if (HttpsURLConnection.HTTP_FORBIDDEN == responseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
        Toast.makeText(context, "Sorry..Failed to upload image. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successUpdateImage(final CompanyObject companyObject) {
        if (companyObject != null) {
            deletedLocalFiles();
            // true marks this as an update for the wording of the final toast.
            onImageUrlUpdateSuccess(companyObject, true);
        } else {
            manageProgressBar("", false);
            Toast.makeText(context, "Sorry..Failed to update image. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureUpdateImage(String errorMsg, int responseCode) {
        manageProgressBar("", false);
        if (HttpsURLConnection.HTTP_FORBIDDEN == responseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
        Toast.makeText(context, "Sorry..Failed to update image. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successDeleteImage(final CompanyObject companyObject) {
        manageProgressBar("", false);
        if (companyObject != null) {
            // Reset so the next upload tap opens the picker rather than resending the old file.
            alreadySelected = false;
            deletedLocalFiles();
            Toast.makeText(context, "Image Deleted successfully", Toast.LENGTH_SHORT).show();
            updateData(companyObject);
        } else {
            Toast.makeText(context, "Sorry..Failed to delete image. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureDeleteImage(String errorMsg, int responseCode) {
        manageProgressBar("", false);
        if (HttpsURLConnection.HTTP_FORBIDDEN == responseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
        Toast.makeText(context, "Sorry..Failed to delete image. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessFileDownload() {
        // Posted to the main thread so the progress bar, toast and finish run there, whichever
        // thread reports the download.
        runOnUiThread(() -> {
            manageProgressBar("", false);
            if (isImageUpdate) {
                Toast.makeText(context, "Image updated successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Image uploaded successfully", Toast.LENGTH_SHORT).show();
            }
            // The screen closes only after the local copy is in place.
            finish();
        });
    }

    @Override
    public void onFailureFileDownload() {
        runOnUiThread(() -> {
            manageProgressBar("", false);
            // The screen stays open, with the new company data already stored by
            // onImageUrlUpdateSuccess.
            Toast.makeText(context, "Sorry..Failed to update. Please try later", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public String getCurrentScreen() {
        // Any type other than "logo" reports the signature screen name.
        if ("logo".equalsIgnoreCase(type)) {
            return "LogoVoucherShareSettings";
        } else {
            return "SignatureVoucherShareSettings";
        }
    }
}
