/*
 * Stand-in for the Google Mobile Ads banner view, which is not rebuilt here: an empty frame that the
 * layouts inflate. It shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
