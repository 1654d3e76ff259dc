// Stand-in for Yandex Mobile Ads' AdRequest (SDK not served).
package com.yandex.mobile.ads.common;

import java.util.Map;

public final class AdRequest {
    public static final class Builder {
        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
