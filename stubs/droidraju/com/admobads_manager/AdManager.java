/*
 * Stand-in for the ad manager library, which is not rebuilt here: it requests and shows no ad.
 */
package droidraju.com.admobads_manager;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

public class AdManager {
    public AdManager(Activity activity, AdView adView) {
    }

    public void loadBanner() {
    }

    public void closeBanner() {
    }
}
