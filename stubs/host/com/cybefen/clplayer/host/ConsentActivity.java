// Stand-in for the system's delete-consent prompt that MediaStore.createDeleteRequest opens: asks
// "Allow deletion?"; Allow deletes the given URIs (rows and files) and returns RESULT_OK, Deny
// returns RESULT_CANCELED.
package com.cybefen.clplayer.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;

public class ConsentActivity extends Activity {
    static final String EXTRA_URIS = "uris";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("Allow deletion?")
                .setPositiveButton("Allow", (dialog, which) -> {
                    for (Uri uri : getIntent().getParcelableArrayListExtra(EXTRA_URIS, Uri.class)) {
                        getContentResolver().delete(uri, null, null);
                    }
                    setResult(RESULT_OK);
                    finish();
                })
                .setNegativeButton("Deny", (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .setCancelable(false)
                .show();
    }
}
