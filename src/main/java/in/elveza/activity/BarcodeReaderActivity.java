/*
 * Runs a camera scanner that decodes QR and Code 39 barcodes continuously. It returns the first
 * new text it reads to the caller as the displayValue extra with RESULT_OK. The scanner is set up
 * in onCreate and is paused and resumed with the activity. After a hit, the view is paused, the
 * field is nulled and the activity finishes, so onPause and onResume must check for null.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import in.elveza.R;

import java.util.Arrays;
import java.util.List;

public class BarcodeReaderActivity extends AppCompatActivity {

    private BeepManager beepManager;
    private String lastText;
    private DecoratedBarcodeView barcodeScanner;
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Null text is ignored as well, since there would be nothing to return.
            if(result.getText() == null || result.getText().equals(lastText)) {
                // Prevent duplicate scans
                return;
            }

            lastText = result.getText();
            barcodeScanner.setStatusText(lastText);
            barcodeScanner.pause();
            // With the field null, onPause skips pausing, and onResume rebuilds the scanner
            // through init if the activity is shown again.
            barcodeScanner = null;
            beepManager.playBeepSoundAndVibrate();

            Intent intentData = new Intent();
            intentData.putExtra("displayValue", lastText);
            BarcodeReaderActivity.this.setResult(RESULT_OK, intentData);
            finish();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_reader);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null scanner means a result was already taken, so init finds the view again and
        // restarts decoding.
        if (barcodeScanner == null) {
            init();
        } else {
            barcodeScanner.resume();
        }
    }

    private void init() {

        barcodeScanner = findViewById(R.id.barcode_scanner);

        // Limiting the decoder factory to these two formats means no other barcode type is
        // reported to the callback.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeScanner.initializeFromIntent(getIntent());
        barcodeScanner.decodeContinuous(callback);

        // A new BeepManager is made on each init, so a rebuild from onResume replaces the earlier
        // one.
        beepManager = new BeepManager(this);

        barcodeScanner.resume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if(barcodeScanner != null) {
            barcodeScanner.pause();
        }
    }
}
