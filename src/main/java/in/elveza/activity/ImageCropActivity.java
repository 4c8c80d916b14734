/*
 * Lets the user crop an image given by the "imageUri" extra and returns the crop to the caller.
 * The "type" extra is required: "signature" fixes a 3:1 crop frame, "logo" a 1:1 frame, and any
 * other value keeps the view's default. Loading and cropping are both asynchronous. The crop
 * callback turns the result into a Uri, saving the bitmap to the media store when the library
 * supplies no Uri, and finishes with RESULT_OK and a "resultUri" string extra. Failures only show
 * a toast and leave the screen open.
 */
package in.elveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImageView;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

import java.io.ByteArrayOutputStream;

import org.joda.time.DateTime;

public class ImageCropActivity extends ActivityBase implements CropImageView.OnSetImageUriCompleteListener,
        CropImageView.OnCropImageCompleteListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.crop_image_view)
    public CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        // Runs before the type check because the toasts below use the context this injection sets.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Crop Image");

        String type = getIntent().getStringExtra("type");

        // A missing or empty type ends the activity without setting a result.
        if(!Utils.isNotEmpty(type)){
            Toast.makeText(context, "Type not specified", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if ("signature".equalsIgnoreCase(type)) {
            cropImageView.setAspectRatio(3, 1);
        } else if ("logo".equalsIgnoreCase(type)) {
            cropImageView.setAspectRatio(1, 1);
        }

        // Both listeners are attached before the asynchronous load starts, so no completion
        // callback is missed.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);

        // The crop output is independent of this source URI; the caller receives a new
        // "resultUri".
        Uri imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        cropImageView.setImageUriAsync(imageUri);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
            case R.id.flip_horizontally:
                cropImageView.flipImageHorizontally();
                break;
            case R.id.flip_vertically:
                cropImageView.flipImageVertically();
                break;
            case R.id.rotate:
                cropImageView.rotateImage(90);
                break;
        }
        // Unknown items are also reported as handled, so they do not reach the superclass.
        return true;
    }

    @OnClick(R.id.save)
    public void SaveButtonClicked() {
        // Returns at once; the outcome arrives in onCropImageComplete.
        cropImageView.getCroppedImageAsync();
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // On a load error the screen stays open, and Save can still be pressed.
        if (error != null){
            Toast.makeText(context, "Sorry ..cant crop image. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.getError() == null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Uri resultUri = result.getUri();
            // With no output URI from the library, the cropped bitmap is written to the media
            // store to obtain one.
            if(resultUri == null){
                resultUri = getImageUri(result.getBitmap());
            }
            // Only a usable Uri produces RESULT_OK; otherwise the user sees the same toast as for
            // a crop error.
            if(Utils.isNotEmpty(resultUri)) {
                bundle.putString("resultUri", resultUri.toString());
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(context, "Failed to crop image. Please try later", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Failed to crop image. Please try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when the bitmap is null or when the media store insert gives back no path
     * string.
     */
    public Uri getImageUri(final Bitmap inImage) {
        if(inImage != null){
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            // The title is "IMG_" followed by the current DateTime text, so repeated saves get
            // distinct titles; the returned string is a content URI that is parsed below.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "IMG_" + DateTime.now(), null);
            if(Utils.isNotEmpty(path)){
                return Uri.parse(path);
            }
        }
        return null;
    }

}
