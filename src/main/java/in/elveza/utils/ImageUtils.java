/*
 * Loads images into views through Picasso, keeps a company's logo and decoded signature as local
 * files, and reads, writes, rotates and downsamples image files. The four public load methods
 * differ only in the source they give Picasso, and all of them go through loadImage, which
 * supplies the default placeholder and reports the outcome to the ImageLoadCallback. Logo and
 * signature files are named by getFilePath from the company id and the last URL segment, so
 * saveImage, getSignatureImageFilePath and downloadSignatureFromS3 all resolve the same location.
 * Signature files hold encrypted base64 text: it is decrypted with AesUtils, decoded to a bitmap,
 * and saved beside the source with .txt replaced by .png.
 */
package in.elveza.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.Ln;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.joda.time.DateTime;

@SuppressWarnings("PMD.GodClass")
public class ImageUtils {
    /**
     * Chunk size for copyInputStreamToFile when streaming a download to disk; getFileBytes uses
     * its own 4096-byte buffer instead.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 8;

    /**
     * Indicators are switched off on the shared Picasso instance on every call, so this setting
     * holds for all later loads as well, not just this one.
     */
    public static void loadImageFromUrl(final ImageView imageView, final String imageLink, final ImageLoadCallback callback) {
        Picasso picasso = Picasso.get();
        picasso.setIndicatorsEnabled(false);
        loadImage(picasso.load(imageLink), imageView, null, callback);
    }

    /**
     * Same as the three-argument form, except that a non-null placeHolder replaces the default
     * blank image.
     */
    public static void loadImageFromUrl(final ImageView imageView, final String imageLink, final Drawable placeHolder, final ImageLoadCallback callback) {
        Picasso picasso = Picasso.get();
        picasso.setIndicatorsEnabled(false);
        loadImage(picasso.load(imageLink), imageView, placeHolder, callback);
    }

    /**
     * drawable is a resource id, which Picasso resolves itself.
     */
    public static void loadImageFromDrawable(final ImageView imageView, final int drawable, final ImageLoadCallback callback) {
        Picasso picasso = Picasso.get();
        picasso.setIndicatorsEnabled(false);
        loadImage(picasso.load(drawable), imageView, null, callback);
    }

    /**
     * Wraps the path in a File so that Picasso reads it from local storage instead of treating it
     * as a URL.
     */
    public static void loadImageFromFilePath(final ImageView imageView, final String filePath, final ImageLoadCallback callback) {
        File file = new File(filePath);
        Picasso picasso = Picasso.get();
        picasso.setIndicatorsEnabled(false);
        loadImage(picasso.load(file), imageView, null, callback);
    }

    /**
     * fit() sizes the request to the ImageView, so Picasso defers the load until the view has been
     * measured. Picasso's onError and any exception thrown while the request is being built both
     * end in callback.onError after logging to Analytics. callback must not be null, since every
     * path calls it.
     */
    private static void loadImage(final RequestCreator creator, final ImageView imageView, Drawable placeHolder, ImageLoadCallback callback) {
        try {
            // The default is resolved here rather than in the callers, so every entry point falls
            // back to the same blank image.
            if (placeHolder == null)
                placeHolder = ResourcesCompat.getDrawable(imageView.getResources(), R.drawable.ic_blank_image, null);

            creator.placeholder(placeHolder).fit().into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    Analytics.logException(e);
                    callback.onError();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.logException(e);
            callback.onError();
        }
    }

    /** Picasso holds a target weakly: the one saving the logo is kept here, so its load is not dropped. */
    private static Target logoTarget;

    /**
     * Does nothing when the logo URL is empty or its file already exists. Otherwise it creates the
     * external ElveZa folder and starts an asynchronous download, whose result reaches listener
     * through the target from saveImageFile. companySettings must be non-null, because it is
     * dereferenced without a check.
     */
    public static void saveImage(final Context context, final CompanyObject companyObject, final OnFileDownload listener) {
        if (Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())
                && !fileExist(getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()))) {
            File file = new File(Environment.getExternalStorageDirectory(), "ElveZa");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The target is assigned to the static field before load() is called, so it stays
            // strongly reachable until Picasso calls back. Each call replaces the field, so only
            // the latest logo load is held.
            logoTarget = saveImageFile(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId(), listener);
            Picasso.get().load(companyObject.realmGet$companySettings().realmGet$logoUrl()).into(logoTarget);
        }
    }

    public static boolean fileExist(final String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Returns false both when the file is absent and when the delete fails.
     */
    public static boolean deleteFile(final String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }

        return false;
    }

    public static String getFilePath(final Context context, final String url, final String companyId) {
        String[] splitUrl;
        String path = "";
        if (Utils.isNotEmpty(url)) {
            splitUrl = url.split("/");
            // A url made only of slashes splits to an empty array, so the length check leaves path
            // empty instead of indexing -1.
            if (Utils.isNotEmpty(splitUrl) && splitUrl.length > 0) {
                path = splitUrl[splitUrl.length - 1];
            }
        }
        return Utils.getFile(context, "ElveZa", companyId + "_" + path, true).getAbsolutePath();
    }

    /**
     * Applies the same last-segment rule as getFilePath, but without the company prefix or folder;
     * companyId is not used.
     */
    public static String getFileName(final String url, final String companyId) {
        String[] splitUrl;
        String path = "";
        if (Utils.isNotEmpty(url)) {
            splitUrl = url.split("/");
            if (Utils.isNotEmpty(splitUrl) && splitUrl.length > 0) {
                path = splitUrl[splitUrl.length - 1];
            }
        }
        return path;
    }

    /**
     * When the encrypted signature file exists, returns the path of its .png, creating the .png
     * first if it is missing. When the file is absent, returns the encrypted file's own path; with
     * no signature URL, returns an empty string. If decryption or decoding throws, the exception
     * goes only to Analytics and the .txt path is returned.
     */
    public static String getSignatureImageFilePath(final Context context, final CompanyObject companyObject) {
        String signaturePath = "";
        if (companyObject != null && companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$signatureUrl())) {
            signaturePath = getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId());
            File file = new File(signaturePath);
            if (file.exists()) {
                try {
                    String data = AesUtils.decrypt(getFileBytes(file.getAbsolutePath()));
                    Bitmap bitmap = base64ToBitmap(data);

                    if (Utils.isNotEmpty(signaturePath)) {
                        // For example, 42_sig.txt becomes 42_sig.png. A name without .txt is left
                        // as it is, so the png path equals the existing encrypted file and nothing
                        // gets written.
                        signaturePath = signaturePath.replace(".txt", ".png");
                        File imageFile = new File(signaturePath);
                        // An existing png is reused, so a changed encrypted file is not decoded
                        // again until the png is removed.
                        if (!imageFile.exists()) {
                            saveBitmap(bitmap, signaturePath);
                        }
                    }

                } catch (Exception e) {
                    Analytics.logException(e);
                }
            }
        }

        return signaturePath;
    }

    /**
     * Returns a Target that writes the loaded bitmap as a PNG at quality 100 to getFilePath(url,
     * companyId). The write runs on a new thread, so listener is called from that thread on
     * success or IOException. A load failure calls listener from Picasso's callback instead.
     */
    private static Target saveImageFile(final Context context, final String url, final String companyId, final OnFileDownload listener) {
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                new Thread(() -> {
                    File file = new File(getFilePath(context, url, companyId));
                    try {
                        // createNewFile returns false when the file already exists; the stream
                        // below truncates the file either way.
                        file.createNewFile();
                        try (FileOutputStream ostream = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.flush();
                        }

                        if (listener != null) {
                            listener.onSuccessFileDownload();
                        }

                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onFailureFileDownload();
                        }
                        Ln.d(e.getMessage());
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onFailureFileDownload();
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }

    /**
     * Reads the whole file into memory in 4096-byte chunks, so the returned array is as large as
     * the file. A missing file makes FileInputStream throw FileNotFoundException, which reaches
     * the caller.
     */
    private static byte[] getFileBytes(final String filePath) throws IOException {
        File file = new File(filePath);
        ByteArrayOutputStream bos = null;
        InputStream inputStream = null;
        try {
            byte[] buf = new byte[4096];
            bos = new ByteArrayOutputStream();
            inputStream = new FileInputStream(file);
            for (int readNum; (readNum = inputStream.read(buf)) != -1; ) {
                bos.write(buf, 0, readNum);
            }
            return bos.toByteArray();
        } finally {
            // Each close is caught on its own, so a close failure neither hides the returned array
            // nor replaces an exception from the read.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * Overwrites filePath rather than appending. Errors are only printed, so callers get no signal
     * of failure. The external ElveZa folder is created no matter where filePath points. If
     * filePath's own parent is missing, nothing is written.
     */
    public static void writeByteArrayAsFile(final byte[] fileContext, final String filePath) {
        File file = new File(Environment.getExternalStorageDirectory(), "ElveZa");
        if (!file.exists()) {
            file.mkdirs();
        }

        File file1 = new File(filePath);
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            // Writes bytes from the specified byte array to this file output stream
            fos.write(fileContext);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Encodes with the platform default charset, which is UTF-8 on Android. fileContext must not
     * be null.
     */
    public static void writeStringAsFile(final String fileContext, final String filePath) {
        writeByteArrayAsFile(fileContext.getBytes(), filePath);
    }


    /**
     * Decodes the image through MediaStore, re-encodes it as a PNG at quality 100, and returns it
     * as base64 with line breaks (Base64.DEFAULT). Returns null when the file is missing or empty,
     * or when any step throws; each case is logged to Analytics.
     */
    public static String fileToBase64(final ContentResolver resolver, final String filePath) {
        File imageFile = new File(filePath);
        String base64Data = null;
        if (imageFile.exists() && imageFile.length() > 0) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, Uri.fromFile(imageFile));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bitmapData = bos.toByteArray();
                base64Data = Base64.encodeToString(bitmapData, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.logException(e);
            }
        } else {
            Analytics.logException(new Exception("File may not exist or image file length > 0"));
        }
        return base64Data;
    }

    /**
     * Quality 90 has no effect because PNG is lossless. Exceptions are printed and not rethrown.
     */
    private static void saveBitmap(final Bitmap bitmap, final String filePath) {
        File file = new File(filePath);
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Malformed base64 makes decode throw IllegalArgumentException, and
     * bytes that are not an image make decodeByteArray return null.
     */
    private static Bitmap base64ToBitmap(final String base64String) {
        byte[] bytes = Base64.decode(base64String, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Reports the outcome of a logo or signature download; either method may be called off the
     * main thread.
     */
    public interface OnFileDownload {
        void onSuccessFileDownload();

        void onFailureFileDownload();
    }

    /**
     * Reports failure immediately for a null company, missing settings or an empty signature URL,
     * and reports success immediately when the encrypted file is already on disk. Otherwise it
     * downloads through the service, writes the stream over the encrypted file, decrypts it, and
     * stores the decoded png beside it. listener must be non-null.
     */
    public static void downloadSignatureFromS3(final ElveZaServicev2 elveZaServicev2, final Context context, final CompanyObject companyObject, final OnFileDownload listener) {
        if (companyObject == null) {
            listener.onFailureFileDownload();
            return;
        }

        CompanySetting companySetting = companyObject.realmGet$companySettings();
        if (companySetting == null) {
            listener.onFailureFileDownload();
            return;
        }

        final String signatureUrl = companySetting.realmGet$signatureUrl();
        if (!Utils.isNotEmpty(signatureUrl)) {
            listener.onFailureFileDownload();
            return;
        }

        final String companyId = companyObject.realmGet$companyId();
        final String signatureImageFilePath = getFilePath(context, signatureUrl, companyId);

        if (!Utils.isNotEmpty(signatureImageFilePath)) {
            listener.onFailureFileDownload();
            return;
        }

        File signatureImage = new File(signatureImageFilePath);

        // Existence is checked on the encrypted file, not on the png, so an encrypted file already
        // on disk counts as success even if no png has been made yet.
        if (signatureImage.exists()) {
            listener.onSuccessFileDownload();
            return;
        }

        // img is the same path as signatureImageFilePath, computed a second time.
        String img = ImageUtils.getFilePath(context, signatureUrl, companyId);
        final File encryptedFile = new File(img);
        elveZaServicev2.getFileFromS3(signatureUrl, new ElveZaServicev2.DownloadToS3CallBack() {
            @Override
            public void onSuccess(InputStream inputStream) {
                try {
                    copyInputStreamToFile(inputStream, encryptedFile);
                    // Decryption reads the file back from disk rather than the stream, so it sees
                    // exactly the bytes just written.
                    String imageBase64Data = AesUtils.decrypt(ImageUtils.getFileBytes(encryptedFile.getPath()));
                    Bitmap bitmap = base64ToBitmap(imageBase64Data);
                    String filePath = signatureImageFilePath.replace(".txt", ".png");
                    ImageUtils.saveBitmap(bitmap, filePath);
                    listener.onSuccessFileDownload();
                } catch (Exception e) {
                    listener.onFailureFileDownload();
                    Analytics.logException(e);
                }
            }

            @Override
            public void onFailure() {
                listener.onFailureFileDownload();
            }
        });
    }

    /**
     * Copies until the stream ends. inputStream is not closed here and stays the caller's to
     * close.
     */
    private static void copyInputStreamToFile(InputStream inputStream, File file) throws IOException {

        // append = false
        try (FileOutputStream outputStream = new FileOutputStream(file, false)) {
            int read;
            byte[] bytes = new byte[DEFAULT_BUFFER_SIZE];
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
        }

    }

    /**
     * @param context Context, can be following contexts  Activity , service etc.
     * @return File Path of the image file that was created.
     * @throws IOException file throws when creating file failure.
     */
    public static File createImageFile(final Context context) throws IOException {
        String imageFileName = "ElveZa_" + DateTimeUtils.DATE_YYYY_MMM_DD_HH_MM_FORMATTER.print(new DateTime().getMillis()).replace(":", "").replace(" ", "") + "_";
        return Utils.getFile(context, Environment.DIRECTORY_PICTURES, imageFileName + ".png", true);
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Flipped or transposed orientations, a
     * missing tag and an unreadable file all give 0.
     */
    public static float getRotation(final String path) {
        int orientation;
        try {
            ExifInterface exifInterfaceCamera = new ExifInterface(path);
            orientation = exifInterfaceCamera.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return 0;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Decodes path downsampled toward a 612x816 box and rotates it upright by its EXIF angle. It
     * then overwrites the file at path with the result as a PNG and returns the bitmap. The first
     * decode, with inJustDecodeBounds set, reads only the dimensions.
     */
    public static Bitmap getBitmap(final String path) {
        final int maxHeight = 816;
        final int maxWidth = 612;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        // 0.75 is 612/816, the box's own width-to-height ratio: taller images are bounded by
        // height and wider ones by width. For example, 4000x3000 has ratio 1.33, so scale is
        // 612/4000 = 0.153, giving height 459 and width 612. 3000x4000 has exactly 0.75 and maps
        // to 612x816.
        float ratio = actualWidth / (float) actualHeight;
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (ratio < 0.75f) {
                float scale = maxHeight / (float) actualHeight;
                actualWidth = (int) (scale * actualWidth);
                actualHeight = maxHeight;
            } else if (ratio > 0.75f) {

                float scale = maxWidth / (float) actualWidth;
                actualHeight = (int) (scale * actualHeight);
                actualWidth = maxWidth;
            } else {
                actualHeight = maxHeight;
                actualWidth = maxWidth;
            }
        }

        // Only sampling reduces the size, and no exact scale follows, so the returned bitmap can
        // stay larger than the box.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        Matrix matrix = new Matrix();
        // createBitmap applies the rotation with filter false, so the image is rotated without
        // smoothing.
        matrix.postRotate(getRotation(path));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);
        try {
            // The result is written over the source file at path. A write failure is logged, but
            // the bitmap is still returned.
            try (FileOutputStream out = new FileOutputStream(path)) {
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (Exception exe) {
            Analytics.logException(exe);
            exe.printStackTrace();
        }
        return scaledBitmap;

    }


    /**
     * Returns the smaller of the rounded height and width ratios, or 1 when the image already
     * fits. For example, 4000x3000 against 612x459 gives round(6.54) = 7 for both. The decoder
     * rounds that down to the power of two 4 and yields 1000x750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round(height / (float) reqHeight);
            int widthRatio = Math.round(width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        return inSampleSize;
    }
}
