// Stand-in for the unserved budiyev code-scanner library: the scanner behind a CodeScannerView. The
// camera is a device this machine lacks, so a scanned text is handed in through decode(String).
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.Charset;

/**
 * Codes are decoded only while the preview runs, and each decoded code stops the preview, so
 * startPreview() has to be called again before the next one.
 */
public class CodeScanner {

    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    /** Stops the preview and frees the camera. */
    public void releaseResources() {
        previewActive = false;
    }

    /**
     * Takes the place of the camera seeing a QR code holding text: delivers it to the decode
     * callback, on the calling thread, if the preview is running. Returns whether it was delivered.
     */
    public boolean decode(String text) {
        if (!previewActive || decodeCallback == null)
            return false;
        previewActive = false;
        decodeCallback.onDecoded(new Result(text, text.getBytes(Charset.forName("UTF-8")), null,
                BarcodeFormat.QR_CODE));
        return true;
    }
}
