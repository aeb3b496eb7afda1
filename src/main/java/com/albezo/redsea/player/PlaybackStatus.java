/*
 * Names six playback states as prefixed string constants, so the states are plain strings rather
 * than enum values. The private constructor leaves INSTANCE as the only object.
 */
package com.albezo.redsea.player;

public final class PlaybackStatus {
   public static final String ERROR = "PlaybackStatus_ERROR";
   public static final String IDLE = "PlaybackStatus_IDLE";
   public static final String LOADING = "PlaybackStatus_LOADING";
   public static final String PAUSED = "PlaybackStatus_PAUSED";
   public static final String PLAYING = "PlaybackStatus_PLAYING";
   public static final PlaybackStatus INSTANCE = new PlaybackStatus();
   public static final String STOPPED = "PlaybackStatus_STOPPED";

   private PlaybackStatus() {
   }
}
