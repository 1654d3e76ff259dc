/*
 * Requests Yandex Mobile Ads placements. Each create method attaches an event listener to the
 * given view, builds an AdRequest from the map that addBannerParams returns with a
 * placement-specific pair of values, then loads it. The interstitial is shown as soon as it loads.
 * Inline banners reveal their close button on load and hide themselves after the user returns from
 * a click-through. The two fields hold the most recent request and are overwritten by every create
 * call.
 */
package ru.cymeza.newradio.banner;

import android.view.View;
import android.widget.ImageButton;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class Banner {

    /**
     * Last built request and its parameters; each create method replaces both, so they reflect
     * only the most recent placement.
     */
    AdRequest adRequest;
    Map<String, String> parameters;

    /**
     * The listener is set before loadAd so the load result is delivered to it. onAdLoaded calls
     * show immediately, so the ad appears as soon as it arrives, and a failed load shows nothing.
     */
    public void createFullScreenBannerVertical(final InterstitialAd fullScreenBanner) {
        parameters = addBannerParams("cwfsr", "fkba");
        adRequest = new AdRequest.Builder().setParameters(parameters).build();
        fullScreenBanner.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                fullScreenBanner.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
            }
        });
        fullScreenBanner.loadAd(adRequest);
    }

    public void createBannerTop728_90(BannerAdView banner, ImageButton closeBannerButton) {
        // The listener is attached before loadAd so that onAdLoaded can make closeBannerButton
        // visible for this banner.
        setListenerForBanner(banner, closeBannerButton);

        parameters = addBannerParams("cwfsp", "fhmg");
        adRequest = new AdRequest.Builder().setParameters(parameters).build();
        banner.loadAd(adRequest);
    }

    public void createBannerTop320_50(BannerAdView banner, ImageButton closeBannerButton) {
        setListenerForBanner(banner, closeBannerButton);

        parameters = addBannerParams("cwfst", "fhma");
        adRequest = new AdRequest.Builder().setParameters(parameters).build();
        banner.loadAd(adRequest);
    }

    public void createBannerCenter300_250(BannerAdView banner, ImageButton closeBannerButton) {
        setListenerForBanner(banner, closeBannerButton);

        // Center and bottom 300x250 share adf_p2 and differ only in adf_p1, which is what
        // separates the two placements in the request.
        parameters = addBannerParams("cwfsu", "fhme");
        adRequest = new AdRequest.Builder().setParameters(parameters).build();
        banner.loadAd(adRequest);
    }

    public void createBannerBottom300_250(BannerAdView banner, ImageButton closeBannerButton) {
        setListenerForBanner(banner, closeBannerButton);

        parameters = addBannerParams("cwfsv", "fhme");
        adRequest = new AdRequest.Builder().setParameters(parameters).build();
        banner.loadAd(adRequest);
    }

    public void createBannerBottom320_50(BannerAdView banner, ImageButton closeBannerButton) {
        setListenerForBanner(banner, closeBannerButton);

        parameters = addBannerParams("cwfss", "fhma");
        adRequest = new AdRequest.Builder().setParameters(parameters).build();
        banner.loadAd(adRequest);
    }

    /**
     * Builds a new HashMap on each call that is never mutated afterwards. Only adf_p1 and adf_p2
     * vary between placements; every other key has a fixed value.
     */
    Map<String, String> addBannerParams(String adf_p1, String adf_p2) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("adf_ownerid", "YOUR_ADFOX_OWNER_ID");
        parameters.put("adf_p1", adf_p1);
        parameters.put("adf_p2", adf_p2);
        parameters.put("adf_insertAfter", "undefined");
        parameters.put("adf_insertPosition", "0");
        parameters.put("adf_stick", "");
        parameters.put("adf_stickTo", "auto");
        parameters.put("adf_stickyColorScheme", "light");
        parameters.put("adf_pt", "b");
        parameters.put("adf_pd", "");
        parameters.put("adf_pw", "");
        parameters.put("adf_pv", "");
        parameters.put("adf_prr", "");
        parameters.put("adf_pdw", "");
        parameters.put("adf_pdh", "");
        return parameters;
    }

    /**
     * Shared by all inline banner methods. The close button becomes visible only once an ad loads.
     * After the user comes back from a click-through, both the button and the banner are set to
     * GONE, so that view stays hidden.
     */
    private void setListenerForBanner(final BannerAdView banner, final ImageButton closeBannerButton) {
        banner.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                closeBannerButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError error) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {
                closeBannerButton.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
            }
        });
    }


}
