// Stand-in for Yandex Mobile Ads' AdSize (SDK not served): a banner's size in dp.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }
}
