/*
 * Static UI helpers. showMessageDialog shows an alert that only its Ok button can close, and does
 * nothing for a null context; showToastMessage shows a short toast. The private constructor keeps
 * the class from being instantiated.
 */
package com.garrilor.TamilWiki;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class Utility {

    private Utility() {
    }

    public static void showMessageDialog(Context ctx, String title, String message) {
        if (ctx != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(title);
            builder.setMessage(message).setCancelable(false)
                    .setNeutralButton("Ok", (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static void showToastMessage(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }
}
