/*
 * Stand-in for the ZXing QR-code scanner (com.i5d5.salamu.WD.ZXing.activity.CaptureActivity),
 * whose package is missing from the tree. There is no camera here, so it scans nothing: it
 * finishes at once with RESULT_CANCELED, unless the starting intent (e.g. a test) carries a
 * scanned text in the extra "result"; then it finishes with RESULT_OK and hands that text back
 * in the extra "result", the key the common ZXing CaptureActivity ports return it under.
 * HomeFragment opens it with startActivity and does not read any result.
 */
package com.i5d5.salamu.WD.ZXing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_RESULT = "result";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(EXTRA_RESULT);
        if (scanned != null && !scanned.isEmpty()) {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, scanned);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
