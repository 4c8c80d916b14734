/*
 * Lets the user pick, crop and upload a company logo or signature image, or delete the current
 * one; the "type" intent extra chooses which. The first button click opens a content chooser, and
 * the chosen URI goes to a crop screen. The crop result is written again as a JPEG in app storage
 * and must be under 1 MB. A second click uploads it to S3 through TransferUtility; a signature is
 * first Base64-encoded and AES-encrypted into a .txt file. When the transfer completes, the S3 URL
 * goes to the injected service as an upload or an update, and its callbacks refresh the stored
 * company, fetch the new image locally and finish the screen. The fields url, alreadySelected,
 * filePath and currentTime carry state between these steps.
 */
package in.elveza.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.tbruyelle.rxpermissions2.RxPermissions;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ImageUpload;
import in.elveza.pojo.User;
import in.elveza.utils.AesUtils;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class InvoiceImageUploadActivity extends ActivityBase implements ElveZaServicev2.UploadImageCallback, ElveZaServicev2.UpdateImageCallback, ElveZaServicev2.DeleteImageCallback, ImageUtils.OnFileDownload {

    /**
     * Request codes that let onActivityResult tell the chooser result apart from the crop result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int IMAGE_CROP_REQUEST = 2;

    private TransferUtility transferUtility;
    private User user;
    private CompanyObject companyObject;

    /**
     * Stored URL for the current type; empty means no image yet, which sets the Select and Upload
     * labels and routes the server call to upload instead of update.
     */
    private String url;
    private String type;
    private String s3FileUrl;

    /**
     * Milliseconds stamped in onUploadUpdateClick and read by both getS3Key and uploadUpdateImage,
     * so the uploaded object key and the URL sent to the server name the same file.
     */
    private long currentTime;
    private Uri filePath;
    /**
     * Switches the button between opening the chooser (false) and uploading the cropped file
     * (true).
     */
    private boolean alreadySelected = false;
    @BindView(R.id.image_select_view)
    protected ImageView imageSelectView;
    @BindView(R.id.button)
    protected Button button;
    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;

    private ProgressDialog progressDialog;

    /**
     * Last transfer percentage, kept so onResume can show the dialog again after onPause dismissed
     * it mid-upload.
     */
    private int syncProgress = 0;

    private MenuItem deleteMenuItem;

    /**
     * Set only after a cropped image passes the size check; gates every showing of the horizontal
     * progress dialog.
     */
    private boolean showSyncProgress = false;

    /**
     * Chooses between the "updated" and "uploaded" toast once the new image has been fetched
     * locally.
     */
    private boolean isImageUpdate = false;

    @Inject
    protected ElveZaServicev2 elveZaServiceV2;

    /**
     * Permission subscription; it is disposed before each new request and in onDestroy.
     */
    private Disposable disposable = null;

    /**
     * The image loads report nothing back to this screen.
     */
    private final ImageLoadCallback imageLoadCallback = new ImageLoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_image_upload);
        // Injection runs before anything reads elveZaServiceV2. ButterKnife binding must
        // follow setContentView so the views exist.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Without a type there is nothing to load or upload, so the screen closes at once.
        type = getIntent().getStringExtra("type");
        if (!Utils.isNotEmpty(type)) {
            Toast.makeText(context, "Type not specified", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        toolbar.setTitle(type.toUpperCase());
        user = User.getCurrentUser(context);
        requestStoragePermission();
        companyObject = CompanyObject.getCurrCompany(context);
        // With no current company or no company id, the app restarts from the splash screen,
        // because later keys and server calls need that id.
        if (companyObject == null || !Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            startActivity(new Intent(InvoiceImageUploadActivity.this, SplashScreen.class));
            finish();
            return;
        }
        // The URL must be set before setView so the button label and image source match the
        // existing image.
        setUrl(companyObject);
        setView();

        // The dialog is built only after the early returns, which is why onResume, onPause and
        // onDestroy check it for null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item exists only when an image URL was present when the menu was built;
        // otherwise deleteMenuItem stays null and setView skips it.
        if (Utils.isNotEmpty(url)) {
            getMenuInflater().inflate(R.menu.menu_invoice_image_upload, menu);
            deleteMenuItem = menu.findItem(R.id.delete_image);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.delete_image:
                deleteImageClick();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown again only while an upload is under way and has reported some
        // progress.
        if (progressDialog != null && showSyncProgress) {
            if (syncProgress > 0) {
                progressDialog.setTitle("Please wait while we are saving the logo..");
                progressDialog.setProgress(syncProgress);
                progressDialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Utils.disposeDisposable(disposable);
        super.onDestroy();
    }

    public void setView() {
        if (!Utils.isNotEmpty(url)) {
            button.setText("Select");
            if (deleteMenuItem != null)
                deleteMenuItem.setVisible(false);
        } else {
            button.setText("Edit");
            if (deleteMenuItem != null)
                deleteMenuItem.setVisible(true);
        }
        // A signature is shown from its local file, and a logo is loaded from its URL.
        if ("signature".equalsIgnoreCase(type)) {
            ImageUtils.loadImageFromFilePath(imageSelectView, ImageUtils.getSignatureImageFilePath(context, companyObject), imageLoadCallback);
        } else if ("logo".equalsIgnoreCase(type)) {
            ImageUtils.loadImageFromUrl(imageSelectView, url, imageLoadCallback);
        }
    }

    private void setUrl(final CompanyObject companyObject) {
        // Null settings leave url as it was, which is empty on first load.
        if (companyObject.realmGet$companySettings() == null) {
            return;
        }
        if ("signature".equalsIgnoreCase(type)) {
            url = companyObject.realmGet$companySettings().realmGet$signatureUrl();
        } else if ("logo".equalsIgnoreCase(type)) {
            url = companyObject.realmGet$companySettings().realmGet$logoUrl();
        }
    }

    private void updateData(final CompanyObject companyObject) {
        setUrl(companyObject);
        CompanyObject.setCurrentCompany(context, companyObject);
        // The company is read back after saving so this.companyObject is the stored copy.
        this.companyObject = CompanyObject.getCurrCompany(context);
    }

    //this function will create a image picker for selecting an image
    protected void showImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (IMAGE_CROP_REQUEST == requestCode && data != null) {
                // The crop screen returns its output as a "resultUri" string extra.
                filePath = Uri.parse(data.getStringExtra("resultUri"));
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                    // The bitmap is written as a JPEG at quality 90 into internal storage, and
                    // filePath is pointed at that copy so the upload reads it.
                    File f = new File(getFilesDir(), Utils.getFileName(context, filePath));
                    FileOutputStream fos = new FileOutputStream(f);
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                    filePath = Uri.fromFile(f);
                    // size in KB
                    int file_size = (int) (f.length() / 1024L);
                    if (file_size > 1024) {
                        Toast.makeText(context, "Please select image of less than 1 mb", Toast.LENGTH_LONG).show();
                    } else {
                        alreadySelected = true;
                        imageSelectView.setImageBitmap(bm);
                        showSyncProgress = true;
                        // This only relabels the button; the transfer starts on the next click.
                        uploadWithTransferUtility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Analytics.logException(e);
                }
            } else if (PICK_IMAGE_REQUEST == requestCode && data != null) {
                // The picked URI is passed on to the crop screen as a string, along with the type.
                Uri imageUri = data.getData();
                if (Utils.isNotEmpty(imageUri)) {
                    filePath = imageUri;
                    String imageUriStr = imageUri.toString();
                    Intent intent = new Intent(context, ImageCropActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("imageUri", imageUriStr);
                    startActivityForResult(intent, IMAGE_CROP_REQUEST);
                }
            }
        }
    }

    /**
     * Updates the button label once an image has been selected.
     */
    public void uploadWithTransferUtility() {
        if (alreadySelected) {
            if (!Utils.isNotEmpty(url)) {
                button.setText("Upload");
            } else {
                button.setText("Update");
            }
        }
    }

    public void deleteImageClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(InvoiceImageUploadActivity.this, R.style.AlertDialogTheme);
        builder.setMessage("Do you want to delete image? ")
                .setTitle("Delete")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The dismiss depends on the activity still running, but deleteImage is called
                    // either way.
                    if (Utils.isActivityRunning(InvoiceImageUploadActivity.this))
                        dialog.dismiss();
                    deleteImage();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (Utils.isActivityRunning(InvoiceImageUploadActivity.this))
                        dialog.dismiss();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void deleteImage() {
        if (Utils.isNotEmpty(url)) {
            progressBar.setMessage("deleting image...please wait");
            progressBar.show();
            elveZaServiceV2.deleteImage(type, companyObject, this);
        } else {
            Toast.makeText(context, "No image to delete.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.button)
    protected void onButtonClick() {
        if (!alreadySelected) {
            showImageChooser();
        } else {
            onUploadUpdateClick();
        }
    }

    /**
     * For example, company "c1", type "logo" and currentTime 123 give "file/c1/logo_123.png"; a
     * signature gets ".txt" because the encrypted text is what gets uploaded.
     */
    private String getS3Key() {
        String ext = ".png";
        if ("signature".equalsIgnoreCase(type)) {
            ext = ".txt";
        }
        return "file/" + companyObject.realmGet$companyId() + "/" + type + "_" + currentTime + ext;
    }

    private void onUploadUpdateClick() {
        DateTime today = new DateTime();
        // The URI is resolved to a filesystem path because the transfer needs a File; if that
        // fails, the view is reset and nothing is uploaded.
        String filePathFinal = Utils.getActualPath(context, filePath);
        if (!Utils.isNotEmpty(filePathFinal)) {
            setView();
            Toast.makeText(context, "Failed to upload image .Please try again or contact us.", Toast.LENGTH_SHORT).show();
            return;
        }
        transferUtility = Utils.getTransferUtility(context);
        TransferObserver observer = null;
        // currentTime must be set before getS3Key runs, and it stays fixed until uploadUpdateImage
        // rebuilds the URL.
        currentTime = today.getMillis();
        if ("logo".equalsIgnoreCase(type)) {
            //upload logo
            if (progressDialog != null && showSyncProgress) {
                progressDialog.setTitle("Please wait while we finish the upload...");
                progressDialog.show();
            }
            observer = transferUtility.upload("app.elveza.in", getS3Key(), new File(filePathFinal));
        } else if ("signature".equalsIgnoreCase(type)) {
            progressBar.setMessage("Please wait while we encrypt the signature...");
            progressBar.show();
            //upload signature
            String filePathBase64 = ImageUtils.fileToBase64(getContentResolver(), filePathFinal);
            if (!Utils.isNotEmpty(filePathBase64)) {
                progressBar.hide();
                Analytics.logException(new Exception("File Base 64 not found"));
                Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                return;
            }
            byte[] encAarr;
            try {
                encAarr = AesUtils.encrypt(filePathBase64);
            } catch (Exception e) {
                Analytics.logException(e);
                e.printStackTrace();
                encAarr = null;
            }
            if (!Utils.isNotEmpty(encAarr)) {
                progressBar.hide();
                Analytics.logException(new Exception("Encrypted Array Not found"));
                Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                return;
            }
            String fileName = companyObject.realmGet$companyId() + "_" + type + "_" + currentTime + ".txt";
            File encFile = Utils.getFile(context, "ElveZa", fileName, true);
            String encPath = encFile.getAbsolutePath();
            ImageUtils.writeByteArrayAsFile(encAarr, encPath);
            progressBar.hide();
            if (progressDialog != null && showSyncProgress) {
                progressDialog.setTitle("Please wait while we finish the upload...");
                progressDialog.show();
            }
            observer = transferUtility.upload("app.elveza.in", getS3Key(), new File(encPath));
        }

        // The observer stays null only when the type is neither logo nor signature.
        if (observer != null) {
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(final int id, final TransferState state) {
                    // The server is told the new URL only when the transfer completes, so a failed
                    // transfer never changes the stored image.
                    if (TransferState.COMPLETED == state) {
                        syncProgress = 0;
                        if (progressDialog != null && Utils.isActivityRunning(InvoiceImageUploadActivity.this))
                            progressDialog.dismiss();
                        uploadUpdateImage();
                    }
                }

                @Override
                public void onProgressChanged(final int id, final long bytesCurrent, final long bytesTotal) {
                    // For example, 512 of 2048 bytes gives 25.0, stored as 25.
                    float percentage = (bytesCurrent / (float) bytesTotal) * 100;
                    syncProgress = (int) percentage;
                    progressDialog.setProgress((int) percentage);
                }

                @Override
                public void onError(final int id, final Exception ex) {
                    syncProgress = 0;
                    if (progressDialog != null && Utils.isActivityRunning(InvoiceImageUploadActivity.this))
                        progressDialog.dismiss();
                    Analytics.logException(ex);
                    Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            Toast.makeText(context, "Sorry, failed to upload. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadUpdateImage() {
        if ("logo".equalsIgnoreCase(type)) {
            // This URL repeats getS3Key's path and extension under the bucket's public S3 address,
            // so it must change together with that key.
            s3FileUrl = "https://s3-eu-west-1.amazonaws.com/app.elveza.in/file/" + companyObject.realmGet$companyId() + "/" + type + "_" + currentTime + ".png";
        } else if ("signature".equalsIgnoreCase(type)) {
            s3FileUrl = "https://s3-eu-west-1.amazonaws.com/app.elveza.in/file/" + companyObject.realmGet$companyId() + "/" + type + "_" + currentTime + ".txt";
        }
        ImageUpload imageUpload = new ImageUpload();
        imageUpload.companyId = companyObject.realmGet$companyId();
        imageUpload.type = type;
        imageUpload.url = s3FileUrl;
        // An existing URL means the server record is replaced with updateImage; otherwise a new
        // one is created with uploadImage.
        if (Utils.isNotEmpty(url)) {
            progressBar.setMessage("updating image...please wait");
            progressBar.show();
            elveZaServiceV2.updateImage(companyObject.realmGet$subscriptionId(), imageUpload, this);
        } else {
            progressBar.setMessage("uploading image...please wait");
            progressBar.show();
            elveZaServiceV2.uploadImage(companyObject.realmGet$subscriptionId(), imageUpload, this);
        }
    }

    /**
     * Reads the first column of the URI's row and takes the text after the last colon as the media
     * id, falling back to the DATA column. It then looks up DATA for that id in external images,
     * returns the id itself when no row matches, and returns null for an empty result. For
     * example, "image:42" gives id "42".
     */
    public String getPath(Uri uri) {
        String selectedImagePath;
        String wholeID;
        String id;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            wholeID = cursor.getString(0);
            if (wholeID != null) {
                id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
            } else {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                wholeID = cursor.getString(columnIndex);
                if (wholeID != null) {
                    id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
                } else {
                    id = wholeID;
                }
            }
            cursor.close();

            String[] column = {MediaStore.Images.Media.DATA};
            String sel = MediaStore.Images.Media._ID + " = ? ";
            cursor = getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            null, sel, new String[]{id}, null);

            if (cursor != null) {
                // falls back to the id when no media row matches
                selectedImagePath = id;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(column[0]);
                    selectedImagePath = cursor.getString(columnIndex);
                }
                cursor.close();
            } else {
                selectedImagePath = "";
            }
        } else {
            selectedImagePath = "";
        }
        if (Utils.isNotEmpty(selectedImagePath)) return selectedImagePath;
        return null;
    }

    private void requestStoragePermission() {
        // The previous subscription is disposed so repeated requests never stack up.
        Utils.disposeDisposable(disposable);
        RxPermissions rxPermissions = new RxPermissions(this);
        disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // On denial, a dialog that cannot be cancelled re-requests the permission on
                    // OK, so the user is asked again until access is granted.
                    if (!granted) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InvoiceImageUploadActivity.this, R.style.AlertDialogTheme);
                        builder.setMessage("We need the storage permission to select the image to upload. Please proceed to allow.")
                                .setTitle("Please grant permission")
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    Utils.disposeDisposable(disposable);
                                    requestStoragePermission();
                                });
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }, Throwable::printStackTrace);
    }

    private void onImageUrlUpdateSuccess(CompanyObject companyObject, boolean isImageUpdate) {
        this.isImageUpdate = isImageUpdate;
        updateData(companyObject);
        if ("logo".equalsIgnoreCase(type)) {
            // The finish and the toast come from the ImageUtils download callbacks, while setView
            // and hiding the spinner happen at once.
            ImageUtils.saveImage(context, companyObject, this);
        } else if ("signature".equalsIgnoreCase(type)) {
            ImageUtils.downloadSignatureFromS3(elveZaServiceV2, context, companyObject, this);
        }
        setView();
        progressBar.hide();
    }

    private void deletedLocalFiles() {
        if ("signature".equalsIgnoreCase(type)) {
            // Both the decoded .png and the encrypted .txt copies of the signature are removed.
            String filePathTemp = ImageUtils.getSignatureImageFilePath(context, companyObject);
            ImageUtils.deleteFile(filePathTemp);
            ImageUtils.deleteFile(filePathTemp.replace(".png", ".txt"));
        } else if ("logo".equalsIgnoreCase(type)) {
            // This path is built from the old url, so callers run deletedLocalFiles before
            // updateData replaces it.
            String filePathTemp = ImageUtils.getFilePath(context, url, companyObject.realmGet$companyId());
            ImageUtils.deleteFile(filePathTemp);
        }
    }

    @Override
    public void successUploadImage(CompanyObject companyObject) {
        // A null company in a success callback is treated as a failed upload.
        if (companyObject != null) {
            onImageUrlUpdateSuccess(companyObject, false);
        } else {
            progressBar.hide();
            Toast.makeText(context, "Sorry..Failed to upload image. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureUploadImage(String error, int responseCode) {
        progressBar.hide();
        // A 403 also opens the forbidden-access fragment, and the failure toast still appears.
        if (403 == responseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
        Toast.makeText(context, "Sorry..Failed to upload image. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successUpdateImage(CompanyObject companyObject) {
        if (companyObject != null) {
            deletedLocalFiles();
            onImageUrlUpdateSuccess(companyObject, true);
        } else {
            progressBar.hide();
            Toast.makeText(context, "Sorry..Failed to update image. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureUpdateImage(String error, int responseCode) {
        progressBar.hide();
        if (403 == responseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
        Toast.makeText(context, "Sorry..Failed to update image. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successDeleteImage(CompanyObject companyObject) {
        progressBar.hide();
        if (companyObject != null) {
            // Resetting the selection makes the next button click open the chooser again.
            alreadySelected = false;
            deletedLocalFiles();
            Toast.makeText(context, "Image Deleted successfully", Toast.LENGTH_SHORT).show();
            updateData(companyObject);
            setView();
        } else {
            Toast.makeText(context, "Sorry..Failed to delete image. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failureDeleteImage(String error, int responseCode) {
        progressBar.hide();
        if (403 == responseCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
        Toast.makeText(context, "Sorry..Failed to delete image. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessFileDownload() {
        // This runs on the UI thread, so the download callback can come from any thread and still
        // touch views and finish the activity.
        runOnUiThread(() -> {
            progressBar.hide();
            if (isImageUpdate) {
                Toast.makeText(context, "Image updated successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Image uploaded successfully", Toast.LENGTH_SHORT).show();
            }
            finish();
        });
    }

    @Override
    public void onFailureFileDownload() {
        runOnUiThread(() -> {
            progressBar.hide();
            Toast.makeText(context, "Sorry..Failed to update. Please try later", Toast.LENGTH_SHORT).show();
        });
    }
}
