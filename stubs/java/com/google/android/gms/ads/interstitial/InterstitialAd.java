// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad server, so load always ends in
// onAdFailedToLoad (posted to the main looper) and no instance is ever made. Each request is logged
// under the tag "Ads", as the SDK logs its requests.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        Log.i("Ads", "Interstitial request for " + adUnitId + ": no ad to show");
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public abstract void show(Activity activity);
}
