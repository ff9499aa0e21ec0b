// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error every ad load ends with here.
package com.google.android.gms.ads;

public class LoadAdError {
}
