// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper; not served): shows an image
// with a movable, resizable crop window, turns/flips the image, and crops the bitmap to the window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {

    public interface OnSetImageUriCompleteListener {
        /** The image from uri was loaded (error null) or could not be (error set). */
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of getCroppedImageAsync: the cropped bitmap, or the error. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /** Where the cropped image was saved; this cropper returns the bitmap only, so null. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private OnSetImageUriCompleteListener setImageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;
    private Bitmap bitmap;
    /** Crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private boolean fixAspectRatio = false;
    private int aspectX = 1;
    private int aspectY = 1;

    /** Where the bitmap is drawn (fit centre) and how it is scaled. */
    private final RectF imageRect = new RectF();
    private float scale = 1f;

    private static final int DRAG_NONE = 0, DRAG_MOVE = 1, DRAG_LEFT_TOP = 2, DRAG_RIGHT_TOP = 3,
            DRAG_LEFT_BOTTOM = 4, DRAG_RIGHT_BOTTOM = 5;
    private int dragMode = DRAG_NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.setImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.cropImageCompleteListener = listener;
    }

    /** Locks the crop window to aspectRatioX:aspectRatioY. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.fixAspectRatio = true;
        resetCropRect();
        invalidate();
    }

    /** Decodes the image off the main thread, then shows it and reports to the listener. */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext();
        EXECUTOR.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (result != null) {
                    bitmap = result;
                    resetCropRect();
                    invalidate();
                }
                if (setImageUriCompleteListener != null) {
                    setImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IllegalArgumentException("Cannot decode image: " + uri);
        }
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) degrees = new ExifInterface(in).getRotationDegrees();
        } catch (Exception ignored) {
            // No orientation information: keep the image as decoded.
        }
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
        }
        return decoded;
    }

    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        transform(m);
    }

    public void flipImageHorizontally() {
        Matrix m = new Matrix();
        m.postScale(-1f, 1f);
        transform(m);
    }

    public void flipImageVertically() {
        Matrix m = new Matrix();
        m.postScale(1f, -1f);
        transform(m);
    }

    private void transform(Matrix m) {
        if (bitmap == null) return;
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        resetCropRect();
        invalidate();
    }

    /** Crops the bitmap to the window off the main thread and reports the result to the listener. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final RectF window = new RectF(cropRect);
        EXECUTOR.execute(() -> {
            CropResult result;
            try {
                if (source == null) throw new IllegalStateException("No image to crop");
                int left = Math.max(0, Math.round(window.left));
                int top = Math.max(0, Math.round(window.top));
                int width = Math.min(source.getWidth() - left, Math.round(window.width()));
                int height = Math.min(source.getHeight() - top, Math.round(window.height()));
                result = new CropResult(Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height)), null, null);
            } catch (Exception e) {
                result = new CropResult(null, null, e);
            }
            final CropResult done = result;
            mainHandler.post(() -> {
                if (cropImageCompleteListener != null) {
                    cropImageCompleteListener.onCropImageComplete(this, done);
                }
            });
        });
    }

    /** Centres the largest window (of the locked ratio, if any) covering 80% of the image. */
    private void resetCropRect() {
        if (bitmap == null) return;
        float w = bitmap.getWidth() * 0.8f;
        float h = bitmap.getHeight() * 0.8f;
        if (fixAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        float cx = bitmap.getWidth() / 2f;
        float cy = bitmap.getHeight() / 2f;
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    private void layoutImage() {
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(availW / bitmap.getWidth(), availH / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availW - w) / 2f;
        float top = getPaddingTop() + (availH - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
    }

    private RectF windowOnScreen() {
        return new RectF(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        layoutImage();
        canvas.drawBitmap(bitmap, null, imageRect, paint);

        RectF window = windowOnScreen();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(119, 0, 0, 0));
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, paint);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f * density);
        canvas.drawRect(window, paint);
        float corner = 12f * density;
        paint.setStrokeWidth(4f * density);
        canvas.drawLine(window.left, window.top, window.left + corner, window.top, paint);
        canvas.drawLine(window.left, window.top, window.left, window.top + corner, paint);
        canvas.drawLine(window.right, window.top, window.right - corner, window.top, paint);
        canvas.drawLine(window.right, window.top, window.right, window.top + corner, paint);
        canvas.drawLine(window.left, window.bottom, window.left + corner, window.bottom, paint);
        canvas.drawLine(window.left, window.bottom, window.left, window.bottom - corner, paint);
        canvas.drawLine(window.right, window.bottom, window.right - corner, window.bottom, paint);
        canvas.drawLine(window.right, window.bottom, window.right, window.bottom - corner, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || scale <= 0f) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF window = windowOnScreen();
                float touch = 24f * density;
                if (near(x, y, window.left, window.top, touch)) dragMode = DRAG_LEFT_TOP;
                else if (near(x, y, window.right, window.top, touch)) dragMode = DRAG_RIGHT_TOP;
                else if (near(x, y, window.left, window.bottom, touch)) dragMode = DRAG_LEFT_BOTTOM;
                else if (near(x, y, window.right, window.bottom, touch)) dragMode = DRAG_RIGHT_BOTTOM;
                else if (window.contains(x, y)) dragMode = DRAG_MOVE;
                else dragMode = DRAG_NONE;
                lastX = x;
                lastY = y;
                if (dragMode != DRAG_NONE && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragMode != DRAG_NONE;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = (x - lastX) / scale;
                float dy = (y - lastY) / scale;
                lastX = x;
                lastY = y;
                drag(dx, dy);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return dragMode != DRAG_NONE;
        }
    }

    private static boolean near(float x, float y, float px, float py, float distance) {
        return Math.abs(x - px) <= distance && Math.abs(y - py) <= distance;
    }

    private void drag(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float min = 40f * density / scale;
        if (dragMode == DRAG_MOVE) {
            dx = Math.max(-cropRect.left, Math.min(dx, w - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, h - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        boolean left = dragMode == DRAG_LEFT_TOP || dragMode == DRAG_LEFT_BOTTOM;
        boolean top = dragMode == DRAG_LEFT_TOP || dragMode == DRAG_RIGHT_TOP;
        RectF r = new RectF(cropRect);
        if (left) r.left = Math.max(0f, Math.min(r.left + dx, r.right - min));
        else r.right = Math.min(w, Math.max(r.right + dx, r.left + min));
        if (top) r.top = Math.max(0f, Math.min(r.top + dy, r.bottom - min));
        else r.bottom = Math.min(h, Math.max(r.bottom + dy, r.top + min));
        if (fixAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            // Keep the width the finger set and fit the height to it, shrinking both if the image edge stops it.
            float height = r.width() / ratio;
            if (top) {
                r.top = r.bottom - height;
                if (r.top < 0f) {
                    r.top = 0f;
                    float width = r.height() * ratio;
                    if (left) r.left = r.right - width;
                    else r.right = r.left + width;
                }
            } else {
                r.bottom = r.top + height;
                if (r.bottom > h) {
                    r.bottom = h;
                    float width = r.height() * ratio;
                    if (left) r.left = r.right - width;
                    else r.right = r.left + width;
                }
            }
        }
        cropRect.set(r);
    }
}
