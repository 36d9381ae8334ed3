// Stand-in for the Google Ad Manager banner view (not served: play-services-ads-api is not in the registry): a view that stays empty, as when no ad is filled.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdManagerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No ad is served: the view shows nothing. */
    public void loadAd(AdManagerAdRequest adRequest) {
    }
}
