/*
 * Static helpers that each wrap one Android platform constructor or setter, so callers can build
 * audio focus and audio track builders, crypto patterns and playback params, or set gesture
 * exclusion rects on a time bar through one call.
 */
package androidx.transition;

import android.media.AudioFocusRequest;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.PlaybackParams;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.List;

public final class ImageViewUtils$$ExternalSyntheticApiModelOutline0 {
    public static AudioFocusRequest.Builder m(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static AudioTrack.Builder m() {
        return new AudioTrack.Builder();
    }

    /**
     * Arguments pass through in the same order, encrypt count first, then skip count.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static PlaybackParams m_2() {
        return new PlaybackParams();
    }

    public static void m_3() {
    }

    public static void m(DefaultTimeBar defaultTimeBar, List rects) {
        defaultTimeBar.setSystemGestureExclusionRects(rects);
    }
}
