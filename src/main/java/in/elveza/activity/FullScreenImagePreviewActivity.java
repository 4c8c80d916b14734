/*
 * Shows a single image from a URL passed in the intent and lets the user save or share it. Each
 * button records the wanted operation and then goes through the storage permission check.
 * performOperation runs the operation once access is granted: at once, after the system request,
 * or when the user returns from app settings. Sharing writes the displayed bitmap to a PNG in app
 * storage and shares it through a FileProvider URI, which is reused for later shares. A failed
 * image load closes the screen.
 */
package in.elveza.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.view.ElveZaProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

public class FullScreenImagePreviewActivity extends ActivityBase {
    /**
     * Intent extra key under which the caller passes the image address.
     */
    public static final String IMAGE_URL = "image_url";
    private static final String DOWNLOAD_IMAGE = "download_image";
    private static final String SHARE_IMAGE = "share_image";
    @BindView(R.id.fullscreen_image)
    public ImageView fullscreenImage;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    public Context context;
    /**
     * Set when the rationale dialog sends the user to settings; onResume checks the permissions
     * once and then resets it.
     */
    private boolean sentToSettings = false;
    private String imageUrl;
    /**
     * Set only by shareImage. Once it is non-null, a download reports the saved share file instead
     * of fetching the image again.
     */
    private Uri downloadedUri;
    /**
     * Holds one of the two constants below and is set before each permission check, so
     * performOperation knows which action to run.
     */
    private String operation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_preview);
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        if (getIntent() != null) {
            // A missing extra leaves imageUrl null, and the screen then shows no image and no
            // progress bar.
            imageUrl = getIntent().getStringExtra(IMAGE_URL);
        }
        if (Utils.isNotEmpty(imageUrl)) {
            progressBar.show();
            ImageUtils.loadImageFromUrl(fullscreenImage, imageUrl, new ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    progressBar.hide();
                }

                @Override
                public void onError() {
                    // Injection above runs before the load starts, so the context field is already
                    // set when this runs.
                    Toast.makeText(context, "Image Loading Failed", Toast.LENGTH_SHORT).show();
                    progressBar.hide();
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.download)
    public void downloadView() {
        operation = DOWNLOAD_IMAGE;
        getStoragePermission();
    }

    @OnClick(R.id.share)
    public void shareView() {
        operation = SHARE_IMAGE;
        getStoragePermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sentToSettings) {
            // Both permissions must be granted; returning with only one, or neither, drops the
            // pending operation without a message.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                performOperation();
            }
            // Reset whatever the outcome, so a later resume does not repeat the check.
            sentToSettings = false;
        }
    }

    private void getStoragePermission() {
        // Below Android M, storage permissions are granted at install time, so the operation runs
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // check if storage permission is granted or not
            if (Utils.isActivityRunning(this)) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Keeps only the permissions not yet granted; an empty result means the operation
                // can run now.
                String[] permissionRequired = PermissionsExtesionsKt.requiredPermissions(this, permissions);
                if (permissionRequired.length == 0) {
                    performOperation();
                } else if (PermissionsExtesionsKt.shouldShowRational(this, permissionRequired)) {
                    if (Utils.isActivityRunning(this)) {
                        String permission = getString(R.string.permission_storage);
                        PermissionsExtesionsKt.showRationalDialog(this, getString(R.string.grant_permission), permission, "Settings", "Cancel", customDialog -> {
                            // The dialog's Settings button opens the app settings itself; remember it so onResume resumes.
                            if (!customDialog) sentToSettings = true;
                            AlerterExtensionsKt.showShortToast(context, permission);
                        });
                    }
                } else {
                    // Request code 1 is the value that onRequestPermissionsResult matches.
                    requestPermissions(permissions, 1);
                }
            }
        } else {
            performOperation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // re-check the permissions and continue with the pending operation
        if (requestCode == 1) {
            // Runs the whole check again instead of reading grantResults, so the result follows
            // the same branches as a fresh tap, but only when access is now granted or a rationale
            // can be shown; otherwise a new request would be denied again at once.
            String[] permissionRequired = PermissionsExtesionsKt.requiredPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (permissionRequired.length == 0 || PermissionsExtesionsKt.shouldShowRational(this, permissionRequired)) {
                getStoragePermission();
            }
        }
    }

    @OnClick(R.id.back)
    public void closeView() {
        finish();
    }

    public void performOperation() {
        // Any value other than the two constants does nothing.
        if (operation.equalsIgnoreCase(SHARE_IMAGE)) {
            shareImage();
        } else if (operation.equalsIgnoreCase(DOWNLOAD_IMAGE)) {
            downloadFile();
        }
    }

    private void downloadFile() {
        if (Utils.isNotEmpty(imageUrl)) {
            // If nothing has been shared yet, the URL is handed to Utils.downloadFile; after a
            // share, the toast reports where that PNG was saved instead.
            if (downloadedUri == null) {
                Toast.makeText(context, "File Downloading ...", Toast.LENGTH_SHORT).show();
                Utils.downloadFile(context, imageUrl);
            } else
                Toast.makeText(context, "File Saved at" + Utils.getActualPath(context, downloadedUri), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(context, "Sorry, File Url is not found", Toast.LENGTH_SHORT).show();
    }

    public void shareImage() {
        // The bitmap is written only on the first share; later shares reuse the same URI and file.
        if (downloadedUri == null) {
            Uri localBitmapUri = getLocalBitmapUri(fullscreenImage);
            downloadedUri = localBitmapUri;
        }
        if (downloadedUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, downloadedUri);
            shareIntent.setType("image/*");
            // The chooser lets the user pick the receiving app each time.
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } else
            Toast.makeText(context, "No Image Found", Toast.LENGTH_SHORT).show();
    }

    private Uri getLocalBitmapUri(ImageView imageView) {
        Uri bmpUri = null;
        // Only a BitmapDrawable produces a file. Any other drawable, or none while the image is
        // still loading, returns null, and the caller then shows No Image Found.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = bitmapDrawable.getBitmap();
            File file = null;
            try {
                // The name includes the current time in milliseconds, so each write creates a new
                // file.
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                // The authority must match a FileProvider declared for the app; receiving apps
                // read the file through this content URI.
                bmpUri = FileProvider.getUriForFile(context, "in.elveza.provider", file);
            } catch (IOException e) {
                // On a write error bmpUri stays null.
                e.printStackTrace();
            }
        }
        return bmpUri;
    }
}
