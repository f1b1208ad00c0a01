// Stand-in for the unserved budiyev code-scanner library: receives each decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
