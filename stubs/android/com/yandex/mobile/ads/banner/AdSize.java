// Stand-in for Yandex Mobile Ads' AdSize (SDK not served).
package com.yandex.mobile.ads.banner;

public final class AdSize {
    public static AdSize flexibleSize(int width, int height) {
        return new AdSize();
    }
}
