// Stand-in for Yandex Mobile Ads' AdRequestError (SDK not served).
package com.yandex.mobile.ads.common;

public final class AdRequestError {
}
