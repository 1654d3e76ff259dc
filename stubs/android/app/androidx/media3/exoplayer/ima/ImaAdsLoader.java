// Stand-in for media3-exoplayer-ima's ImaAdsLoader (not served): loads no ads and lets the content play.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.UiElement;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        /**
         * The context and every builder setting are ignored in this stub, while the media3 loader
         * keeps them for its ad requests.
         */
        public Builder(Context context) {}

        public Builder setAdMediaMimeTypes(List<String> adMediaMimeTypes) {
            return this;
        }

        public Builder setCompanionAdSlots(Collection<CompanionAdSlot> companionAdSlots) {
            return this;
        }

        public Builder setAdUiElements(Set<UiElement> adUiElements) {
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }

    private ImaAdsLoader() {}

    /**
     * The player is not kept here, unlike the media3 loader, which follows it to play ads.
     */
    @Override
    public void setPlayer(@Nullable Player player) {}

    @Override
    public void release() {}

    @Override
    public void setSupportedContentTypes(int... contentTypes) {}

    /** Reports a playback state without ad groups, so the content plays at once. */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {}

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
            IOException exception) {}
}
