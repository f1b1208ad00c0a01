// Stand-in for the unserved edmodo Android-Image-Cropper library: the crop screen. It has no
// cropping UI and finishes at once, returning the picture it was given as the result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, source));
        finish();
    }
}
