/*
 * Full-screen camera that takes one photo and returns its file Uri to the caller. CameraX is bound
 * to this activity's lifecycle with a preview and an image capture use case once the view finder
 * is laid out, and again each time the lens is swapped. A capture writes to a new image file on a
 * single background executor, then finishes with RESULT_OK and the Uri under "data", or finishes
 * after a toast on error. imageCapture is shared state: null until binding succeeds and reset to
 * null when binding fails.
 */
package in.elveza.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;

import in.elveza.R;
import in.elveza.databinding.ActivityCameraBinding;
import in.elveza.framework.ActivityBase;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraActivity extends ActivityBase {

    private File outputFile;
    /**
     * Toggled by the swap button and read by startCamera when it builds the camera selector.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Single worker thread that runs the capture callbacks; shut down in onDestroy.
     */
    private ExecutorService executorService;
    /**
     * Stays null until startCamera binds successfully; takePicture ignores taps while it is null.
     */
    private ImageCapture imageCapture;
    private ActivityCameraBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);


        // The swap button is made visible only on devices that report a front camera.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            ViewExtensionsKt.visible(binding.btnSwap);
        }
        executorService = Executors.newSingleThreadExecutor();

        // Start the camera once the view finder has been laid out
        binding.viewFinder.post(this::startCamera);

        setClickListeners();
    }

    private void setClickListeners() {
        binding.captureButton.setOnClickListener(view -> {
            takePicture();
        });

        binding.btnSwap.setOnClickListener(view -> {
            if (CameraSelector.LENS_FACING_BACK == lensFacing) {
                lensFacing = CameraSelector.LENS_FACING_FRONT;
            } else {
                lensFacing = CameraSelector.LENS_FACING_BACK;
            }

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.btnSwap, "rotation", 0f, 360f);
            objectAnimator.setDuration(500);
            objectAnimator.start();
            // Rebinding with the new lens replaces the previous preview and capture use cases.
            startCamera();
        });
    }

    private void startCamera() {

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // The listener runs on the main executor, so binding and the failure toast happen on the
        // main thread.
        cameraProviderFuture.addListener(() -> {

            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                // Unbind use cases before rebinding
                cameraProvider.unbindAll();

                // Preview
                Preview preview = new Preview.Builder().build();

                imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build();

                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

                // Attach the viewfinder's surface provider to preview use case
                preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());

                cameraProvider.unbindAll();

                // Bound to this activity's lifecycle, so CameraX opens and closes the camera as
                // the activity starts and stops.
                cameraProvider.bindToLifecycle((this), cameraSelector, preview,  imageCapture);

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the use case makes later capture taps do nothing until a rebind
                // succeeds.
                imageCapture = null;
                Toast.makeText(context, "Failed to start camera.", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takePicture() {
        // Nothing to do until the camera has been bound
        if (imageCapture == null) return;

        final File photoFile;
        try {
            // A new file is created for every capture; if creation fails the capture is abandoned
            // with a toast.
            photoFile = ImageUtils.createImageFile(context);
            outputFile = photoFile;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to capture Image.", Toast.LENGTH_SHORT).show();
            return;
        }


        // Create output options object which contains the file
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
                photoFile).build();

        // Setup image capture listener which is triggered after photo has
        // been taken
        imageCapture.takePicture(outputOptions, executorService, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // The caller reads the saved photo's Uri from the "data" extra of the result
                // intent.
                Uri savedUri = Uri.fromFile(photoFile);

                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", savedUri);
                returnIntent.putExtras(bundle);

                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                // Called on the executor thread; a toast needs the main thread
                runOnUiThread(() -> {
                    Toast.makeText(context, "Failed to capture Image.", Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        executorService.shutdown();
        super.onDestroy();
    }
}
