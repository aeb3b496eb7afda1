/*
 * Declares the callbacks a player analytics component receives, each stamped with an EventTime
 * snapshot of where the event happened and of the player's current state. EventTime is an
 * immutable value type with field-by-field equality, so snapshots can be compared or used as map
 * keys. Events bundles a FlagSet of event kinds with one EventTime per flag and is handed to
 * onEvents together with the Player. Several callbacks come as a deprecated overload next to a
 * newer signature. The interface has no default methods, so a concrete implementer must provide
 * every callback, deprecated ones included.
 */
package player.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.base.Objects;

import java.io.IOException;


public interface AnalyticsListener {

    /**
     * Immutable snapshot attached to every callback; all ten fields are final and set only in the
     * constructor.
     */
    final class EventTime {

        public final long realtimeMs;

        /**
         * timeline, windowIndex, windowMediaPeriodId and eventPlaybackPositionMs form one set, and
         * the current-prefixed fields form a second set of the same shape; the two sets are stored
         * separately and may hold different values.
         */
        public final Timeline timeline;

        public final int windowIndex;

        /**
         * May be null; equals and hashCode compare it through null-tolerant Guava helpers.
         */
        public final MediaSource.MediaPeriodId windowMediaPeriodId;

        public final long eventPlaybackPositionMs;

        public final Timeline currentTimeline;

        public final int currentWindowIndex;

        public final MediaSource.MediaPeriodId currentMediaPeriodId;

        public final long currentPlaybackPositionMs;

        public final long totalBufferedDurationMs;

        public EventTime(
                long realtimeMs,
                Timeline timeline,
                int windowIndex,
                MediaSource.MediaPeriodId windowMediaPeriodId,
                long eventPlaybackPositionMs,
                Timeline currentTimeline,
                int currentWindowIndex,
                MediaSource.MediaPeriodId currentMediaPeriodId,
                long currentPlaybackPositionMs,
                long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.windowMediaPeriodId = windowMediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Compares all ten fields: primitives with == first, then the four object fields with
         * Objects.equal, which treats two nulls as equal. Two snapshots that share event fields
         * but differ in any current field are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Exact class match rather than instanceof; the class is final, so this only rejects
            // other types.
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) o;
            return realtimeMs == eventTime.realtimeMs
                    && windowIndex == eventTime.windowIndex
                    && eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs
                    && currentWindowIndex == eventTime.currentWindowIndex
                    && currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs
                    && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                    && Objects.equal(timeline, eventTime.timeline)
                    && Objects.equal(windowMediaPeriodId, eventTime.windowMediaPeriodId)
                    && Objects.equal(currentTimeline, eventTime.currentTimeline)
                    && Objects.equal(currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, so equal snapshots always give
            // equal hash codes, as hash-based collections require.
            return Objects.hashCode(
                    realtimeMs,
                    timeline,
                    windowIndex,
                    windowMediaPeriodId,
                    eventPlaybackPositionMs,
                    currentTimeline,
                    currentWindowIndex,
                    currentMediaPeriodId,
                    currentPlaybackPositionMs,
                    totalBufferedDurationMs);
        }
    }

    /**
     * Pairs the set of event kinds raised together with the EventTime of each kind, keyed by the
     * same int flag.
     */
    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Builds a new SparseArray holding only the flagged entries; the caller's array is not
         * kept. Example: flags {3, 7} with eventTimes {3:a, 7:b, 9:c} gives {3:a, 7:b}, and a flag
         * with no entry makes checkNotNull throw.
         */
        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            SparseArray<EventTime> eventTimesCopy =
                    new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int eventFlag = flags.get(i);
                // Every flagged event must have a matching event time.
                eventTimesCopy.append(eventFlag, Assertions.checkNotNull(eventTimes.get(eventFlag)));
            }
            this.eventTimes = eventTimesCopy;
        }
    }

    /**
     * Newer form of the decoder-initialized callback, with a timestamp next to the duration; the
     * three-argument overload below is deprecated.
     */
    void onAudioDecoderInitialized(
            EventTime eventTime,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs);

    void onIsLoadingChanged(EventTime eventTime, boolean isLoading);

    void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason);

    @Deprecated
    void onPositionDiscontinuity(EventTime eventTime, int reason);

    @Deprecated
    void onSeekStarted(EventTime eventTime);

    void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

    /**
     * state, reason, repeatMode and similar parameters are plain ints with no range check here;
     * the caller defines their values.
     */
    void onPlaybackStateChanged(EventTime eventTime, int state);

    void onAudioEnabled(EventTime eventTime, DecoderCounters counters);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData);

    @Deprecated
    void onAudioDecoderInitialized(
            EventTime eventTime, String decoderName, long initializationDurationMs);

    void onDrmKeysLoaded(EventTime eventTime);

    void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize);

    void onDrmKeysRestored(EventTime eventTime);

    void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    @Deprecated
    void onTracksChanged(
            EventTime eventTime,
            TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections);

    /**
     * bufferSize is an int count while bufferSizeMs and elapsedSinceLastFeedMs are long
     * millisecond values.
     */
    void onAudioUnderrun(
            EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDrmKeysRemoved(EventTime eventTime);

    void onLoadStarted(
            EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(
            EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onAudioSinkError(EventTime eventTime, Exception audioSinkError);

    void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason);

    /**
     * totalLoadTimeMs is an int while totalBytesLoaded and bitrateEstimate are longs, so byte and
     * bitrate totals are not capped at int range.
     */
    void onBandwidthEstimate(
            EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled);

    void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled);

    void onVideoFrameProcessingOffset(
            EventTime eventTime, long totalProcessingOffsetUs, int frameCount);

    @Deprecated
    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format);

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onAudioDisabled(EventTime eventTime, DecoderCounters counters);

    /**
     * Newer form of the discontinuity callback, giving both the old and the new position; the
     * two-argument form above is deprecated.
     */
    void onPositionDiscontinuity(
            EventTime eventTime,
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            int reason);

    /**
     * wasCanceled is passed beside the IOException so an implementer can tell a failed load from
     * one that was canceled.
     */
    void onLoadError(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled);

    void onAudioInputFormatChanged(
            EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onVolumeChanged(EventTime eventTime, float volume);

    void onVideoEnabled(EventTime eventTime, DecoderCounters counters);

    void onAudioCodecError(EventTime eventTime, Exception audioCodecError);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    @Deprecated
    void onAudioInputFormatChanged(EventTime eventTime, Format format);

    void onTimelineChanged(EventTime eventTime, int reason);

    void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);

    @Deprecated
    void onVideoInputFormatChanged(EventTime eventTime, Format format);

    void onTracksChanged(EventTime eventTime, Tracks tracks);

    void onDrmSessionReleased(EventTime eventTime);

    @Deprecated
    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters counters);

    @Deprecated
    void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState);

    void onPlayerError(EventTime eventTime, PlaybackException error);

    void onVideoCodecError(EventTime eventTime, Exception videoCodecError);

    @Deprecated
    void onSeekProcessed(EventTime eventTime);

    void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata);

    void onLoadCanceled(
            EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    @Deprecated
    void onVideoSizeChanged(
            EventTime eventTime,
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio);

    void onAudioDecoderReleased(EventTime eventTime, String decoderName);

    void onPlayerReleased(EventTime eventTime);

    void onVideoDecoderReleased(EventTime eventTime, String decoderName);

    void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

    @Deprecated
    void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters counters);

    @Deprecated
    void onVideoDecoderInitialized(
            EventTime eventTime, String decoderName, long initializationDurationMs);

    /**
     * output is typed Object, so implementers must check its type before using it.
     */
    void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

    void onDrmSessionManagerError(EventTime eventTime, Exception error);

    void onVideoDisabled(EventTime eventTime, DecoderCounters counters);

    void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands);

    /**
     * Gets the Player and the batch instead of one EventTime; the EventTime for each kind is
     * looked up in events.eventTimes by its flag.
     */
    void onEvents(Player player, Events events);

    void onVideoDecoderInitialized(
            EventTime eventTime,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs);

    @Deprecated
    void onDecoderInitialized(
            EventTime eventTime, int trackType, String decoderName, long initializationDurationMs);

    void onVideoInputFormatChanged(
            EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    @Deprecated
    void onDrmSessionAcquired(EventTime eventTime);

    @Deprecated
    void onLoadingChanged(EventTime eventTime, boolean isLoading);
}
