// Stand-in for Yandex Mobile Ads' ImpressionData (SDK not served).
package com.yandex.mobile.ads.common;

public final class ImpressionData {
}
