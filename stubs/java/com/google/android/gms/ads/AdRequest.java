// Stand-in for the Google Mobile Ads SDK's AdRequest: carries nothing, there is no ad server.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
