/*
 * Runs audio playback in a bound Android service: an ExoPlayer streams a content URL, a media
 * session with a connector exposes it to media buttons and system controls, and audio focus
 * decides when it may sound. Clients bind through PlayerBinder, hand over content, detail and a
 * view model, and call setContentDetail to prepare and start the stream. Intents arriving in
 * onStartCommand drive play, pause, seeking and close. Player state changes are mapped to status
 * strings that gate isPlaying, notifications and a main-thread progress loop posting ProgressEvent
 * values on RxBus. The player, session and notification manager are created in onCreate and must
 * exist before any other method runs, and are released in onDestroy.
 */
package com.albezo.redsea.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils

import androidx.media.session.MediaButtonReceiver

import event.PlaybackStatusEvent
import event.ProgressEvent
import event.RxBus

import com.albezo.model.Content

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSource

import logging.Logger

import viewmodel.ContentClickHandler

import java.lang.ref.WeakReference

import com.albezo.model.ContentDetail

import app.notification.PlayerNotificationManager

class PlayerService : Service(), AudioManager.OnAudioFocusChangeListener, Player.Listener {

  /**
   * Returned from every onBind, so all bound clients get the same binder and reach this one
   * service instance through it.
   */
  private val playerBind: IBinder = PlayerBinder()

  private var handler = Handler(Looper.getMainLooper())
  /**
   * Last position read by getCurrentPosition, in milliseconds of content; only that method updates
   * it.
   */
  private var currentPosition = 0L

  private lateinit var audioManager: AudioManager
  /**
   * Kept on API 26 and above so abandonFocus can pass back the same request object; stays null
   * below that level, where focus is tied to this listener instead.
   */
  private var audioFocusRequest: AudioFocusRequest? = null
  private lateinit var notificationManager: PlayerNotificationManager
  private lateinit var exoPlayer: ExoPlayer

  /**
   * Public so other code can reach the session; it is created in onCreate, so reading it earlier
   * throws.
   */
  lateinit var mediaSession: MediaSessionCompat
  private lateinit var mediaSessionConnector: MediaSessionConnector
  /**
   * Taken from the session's controller in onCreate; pause, play and stop send their commands to
   * the session through it.
   */
  private lateinit var transportControls: MediaControllerCompat.TransportControls
  private lateinit var progressHandler: ProgressHandler

  /**
   * Optional; when null, the play, pause, stop and speed methods skip their view model updates.
   */
  private var sharedPlayViewModel: ContentClickHandler? = null
  /**
   * The stream currently loaded; resume plays only while it is set, and ACTION_CLOSE clears it.
   */
  private var contentDetail: ContentDetail? = null
  private var content: Content? = null
  /**
   * True only while status holds the playing string from onPlayerStateChanged; a ready player with
   * playWhenReady false reads as paused.
   */
  val isPlaying: Boolean
    get() = status == "PlaybackStatus_PLAYING"
  /**
   * Starts empty, is set to idle in onCreate and is rewritten on each player state change;
   * onUnbind and ACTION_PLAY compare it by exact text.
   */
  var status = ""

  /**
   * Forwards session transport commands to this service's pause, resume and stop; stop also
   * removes the notification.
   */
  private val mediaSessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
    override fun onPause() {
      super.onPause()
      pause()
    }

    override fun onPlay() {
      super.onPlay()
      resume()
    }

    override fun onStop() {
      super.onStop()
      stop()
      notificationManager.cancelNotification()
    }
  }

  /**
   * Lets a bound client in the same process get the service object directly and call its public
   * methods.
   */
  inner class PlayerBinder : Binder() {
    val service: PlayerService
      get() = this@PlayerService
  }

  companion object {
    /**
     * Intent actions handled by onStartCommand; every non-empty action that passes the focus check
     * is also posted as a PlaybackStatusEvent.
     */
    const val ACTION_PLAY: String = "com.albezo.redsea.ACTION_PLAY"
    const val ACTION_PAUSE: String = "com.albezo.redsea.ACTION_PAUSE"
    const val ACTION_REWIND: String = "com.albezo.redsea.REWIND"
    const val ACTION_FAST_FORWARD: String = "com.albezo.redsea.FAST_FORWARD"
    const val ACTION_CLOSE: String = "com.albezo.redsea.ACTION_CLOSE"

    private const val SHOW_PROGRESS: Int = 10
    /**
     * Delay between progress posts in milliseconds, giving about four ProgressEvent posts per
     * second while playing.
     */
    private const val PROGRESS_INTERVAL = 250L
  }

  // Posts the playback position periodically while the player is playing.
  @SuppressLint("HandlerLeak")
  private inner class ProgressHandler(service: PlayerService) : Handler(Looper.getMainLooper()) {
    /**
     * Weak, so a queued message does not keep the service alive; once it is collected, messages
     * are ignored.
     */
    private val serviceRef: WeakReference<PlayerService> = WeakReference(service)

    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      val service = serviceRef.get()
      if (service != null) {
        when (msg.what) {
          SHOW_PROGRESS -> {
            // The loop reschedules itself only while ready and playing; after a pause, buffering
            // or end it stops, and the next playing state restarts it through
            // startProgressHandler.
            if (exoPlayer.playbackState == Player.STATE_READY && exoPlayer.isPlaying) {
              val position = service.getCurrentPosition()
              service.setCurrentPosition(currentPosition = position, totalDuration = exoPlayer.duration)
              sendMessageDelayed(obtainMessage(SHOW_PROGRESS), PROGRESS_INTERVAL)
            }
          }

          else -> {}
        }
      }
    }
  }

  /**
   * Gain resumes, permanent loss stops and gives focus up, and ducking only lowers the volume.
   */
  override fun onAudioFocusChange(focusChange: Int) {
    when (focusChange) {
      AudioManager.AUDIOFOCUS_GAIN -> {
        // Also undoes the 0.1 duck level; resume does nothing when no stream detail is set.
        exoPlayer.volume = 0.8f
        resume()
      }

      AudioManager.AUDIOFOCUS_LOSS -> {
        stop()
      }

      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
        // A transient loss pauses but keeps focus, so the gain that follows resumes playback.
        if (isPlaying) pause(abandon = false)
      }

      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
        // Lowered only while playing; the volume is set back on the next gain.
        if (isPlaying) exoPlayer.volume = 0.1f
      }
    }
  }

  override fun onBind(intent: Intent): IBinder {
    return playerBind
  }

  override fun onCreate() {
    super.onCreate()
    audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    notificationManager = PlayerNotificationManager(applicationContext, this@PlayerService)
    exoPlayer = ExoPlayer.Builder(/* context= */ this@PlayerService).build()
    exoPlayer.addListener(this)

    // The pending intent routes hardware media buttons to MediaButtonReceiver; Android 12 and
    // above require an explicit mutability flag, so FLAG_IMMUTABLE is added there.
    val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).setClass(this, MediaButtonReceiver::class.java)
    val mediaButtonPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getBroadcast(this, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    } else {
      PendingIntent.getBroadcast(this, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    mediaSession = MediaSessionCompat(this, PlayerService::class.java.simpleName, null, mediaButtonPendingIntent)
    mediaSession.isActive = true
    // content is still null in onCreate, so this first metadata has no title, subtitle or art;
    // exoPlayer is built above, so the duration read inside does not throw.
    mediaSession.setMetadata(createMetadata(content))
    mediaSession.setPlaybackState(createPlaybackState())
    mediaSession.setCallback(mediaSessionCallback)

    transportControls = mediaSession.controller.transportControls
    mediaSessionConnector = MediaSessionConnector(mediaSession)
    // From here the connector mirrors the player's state and commands into the session.
    mediaSessionConnector.setPlayer(exoPlayer)
    // Starting idle lets an unbind before any playback stop the service in onUnbind.
    status = "PlaybackStatus_IDLE"
    // Created last; its messages read exoPlayer, which is set above.
    progressHandler = ProgressHandler(service = this@PlayerService)
  }

  override fun onDestroy() {
    Logger.log("onDestroy()")
    // release stops playback and gives up focus before freeing the session and player.
    release()
    super.onDestroy()
  }

  override fun onLoadingChanged(isLoading: Boolean) {

  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

  }

  override fun onPlayerError(error: PlaybackException) {
    super.onPlayerError(error)
    // Posts the error text on RxBus; this method itself leaves status unchanged.
    RxBus.post(PlaybackStatusEvent("PlaybackStatus_ERROR", error.toString()))
  }

  /**
   * Example: ready with playWhenReady true gives playing, which starts the progress loop and shows
   * the playing notification; ready with it false gives paused; buffering gives loading, which
   * touches no notification.
   */
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    status = when (playbackState) {
      Player.STATE_READY -> if (playWhenReady) "PlaybackStatus_PLAYING" else "PlaybackStatus_PAUSED"
      Player.STATE_BUFFERING -> "PlaybackStatus_LOADING"
      Player.STATE_ENDED -> "PlaybackStatus_STOPPED"
      Player.STATE_IDLE -> "PlaybackStatus_IDLE"
      else -> "PlaybackStatus_IDLE"
    }

    when (status) {
      "PlaybackStatus_PLAYING" -> {
        startProgressHandler()
        notificationManager.startNotify(status, content)
      }

      "PlaybackStatus_STOPPED", "PlaybackStatus_PAUSED" -> notificationManager.startNotify(status, content)
    }

    Logger.log("onPlayerStateChanged %s", status)
  }

  override fun onPositionDiscontinuity(reason: Int) {

  }

  override fun onRepeatModeChanged(repeatMode: Int) {

  }

  fun onSeekProcessed() {

  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

  }

  override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
    // Manages incoming intents from the media button and the UI.
    MediaButtonReceiver.handleIntent(mediaSession, intent)
    val action = intent.action
    Logger.log("onStartCommand() - %s", action)

    // An empty or null action ends here, after the media button handling, with nothing posted to
    // RxBus.
    if (TextUtils.isEmpty(action)) {
      return START_NOT_STICKY
    }

    // Focus is requested only for play, so the other actions leave another app's audio alone. If
    // focus is refused, playback stops and the play action is never handled.
    if (action == ACTION_PLAY && requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      // Could not gain focus.
      stop()
      return START_NOT_STICKY
    }

    when (action) {
      ACTION_PLAY -> {
        // When a stream was already loaded, the notification is refreshed with the current status
        // before playing.
        if (status != "PlaybackStatus_IDLE") notificationManager.startNotify(status, content)
        play()
      }

      ACTION_PAUSE -> {
        pause()
      }

      ACTION_REWIND -> {
        setRewind()
      }

      ACTION_FAST_FORWARD -> {
        setForward()
      }

      // Close drops the detail so later resumes and focus gains do nothing, ends the progress
      // loop, and stops session and player without releasing them.
      ACTION_CLOSE -> {
        contentDetail = null
        removeProgressHandler()
        transportControls.stop()
        exoPlayer.stop()
        notificationManager.cancelNotification()
      }

      else -> {}
    }

    // Any non-empty action, including ones not matched above, reaches this post.
    RxBus.post(PlaybackStatusEvent(action))

    // Not sticky: if the process is killed, the system does not restart the service to redeliver
    // these intents.
    return START_NOT_STICKY
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    super.onTimelineChanged(timeline, reason)
  }

  fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

  }

  /**
   * Player and session stay usable after an unbind and are released in onDestroy. The service
   * stops itself only if nothing has moved it out of idle.
   */
  override fun onUnbind(intent: Intent): Boolean {
    Logger.log("onUnbind() - %s", status)
    if (status == "PlaybackStatus_IDLE") stopSelf()
    return super.onUnbind(intent)
  }

  private fun abandonFocus() {
    // API 26 and above abandon the stored request, doing nothing if none was made; older levels
    // abandon by listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    } else {
      @Suppress("DEPRECATION")
      audioManager.abandonAudioFocus(this)
    }
  }

  /**
   * Builds a progressive source for one file or stream at the URI; DefaultDataSource covers
   * http(s), file and content schemes.
   */
  private fun buildMediaSource(uri: Uri): MediaSource {
    val dataSourceFactory = DefaultDataSource.Factory(this)
    return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
  }

  /**
   * Null content gives null title, artist and art fields; the duration is whatever the player
   * reports at call time.
   */
  private fun createMetadata(content: Content?): MediaMetadataCompat {
    return MediaMetadataCompat.Builder()
      .putString(MediaMetadataCompat.METADATA_KEY_TITLE, content?.title).putString(MediaMetadataCompat.METADATA_KEY_ARTIST, content?.subTitle)
      .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, content?.imageUrl)
      .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, exoPlayer.duration).build()
  }

  /**
   * Advertises play, pause, rewind, fast-forward and seek to controllers; the position is taken at
   * call time.
   */
  private fun createPlaybackState(): PlaybackStateCompat {
    return PlaybackStateCompat.Builder()
      .setActions(
        PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
          PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_FAST_FORWARD or
          PlaybackStateCompat.ACTION_SEEK_TO
      )
      .setState(PlaybackStateCompat.STATE_PLAYING, exoPlayer.currentPosition, 1.0f).build()
  }

  /**
   * Replaces whatever was loaded, using fallbackUrl only when streamUrl returns null;
   * playWhenReady starts playback once prepared, which then reaches onPlayerStateChanged.
   */
  private fun init(contentDetail: ContentDetail?) {
    this.contentDetail = contentDetail
    val url = contentDetail?.streamUrl() ?: contentDetail?.fallbackUrl()
    Logger.log("Play mp3 %s", url.toString())
    val uri = Uri.parse(url)
    exoPlayer.setMediaSource(buildMediaSource(uri))
    exoPlayer.prepare()
    exoPlayer.playWhenReady = true
  }

  /**
   * stop runs first so focus is abandoned and the view model updated while the player still
   * exists; the connector is detached before the session is released.
   */
  private fun release() {
    stop()
    mediaSessionConnector.setPlayer(null)
    mediaSession.release()
    exoPlayer.release()
    exoPlayer.removeListener(this)
    notificationManager.cancelNotification()
  }

  private fun removeProgressHandler() {
    // Removing pending messages ends the progress loop.
    progressHandler.removeMessages(SHOW_PROGRESS)
  }

  // MARK: AudioFocus
  private fun requestAudioFocus(): Int {
    // API 26 and above build a media-usage request that accepts delayed gain and store it for
    // abandonFocus; older levels request by listener on the music stream.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
          .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
      ).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(this).build()

      audioFocusRequest = focusRequest
      audioManager.requestAudioFocus(focusRequest)
    } else {
      @Suppress("DEPRECATION") audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }
  }

  /**
   * Publishes position and duration in milliseconds to RxBus subscribers; nothing is stored here.
   */
  private fun setCurrentPosition(currentPosition: Long, totalDuration: Long) {
    RxBus.post(ProgressEvent(currentPosition, totalDuration))
  }

  /**
   * Sends one tick now; handleMessage repeats it every 250 ms while playing.
   */
  private fun startProgressHandler() {
    progressHandler.sendEmptyMessage(SHOW_PROGRESS)
  }

  // MARK: Media Controls
  fun getCurrentPosition(): Long {
    // Called on the main thread, where the player lives, so the position is read at once.
    currentPosition = exoPlayer.contentPosition
    return currentPosition
  }

  /**
   * JvmOverloads gives Java callers a no-argument pause, which abandons focus so another app may
   * take the audio.
   */
  @JvmOverloads
  fun pause(abandon: Boolean = true) {
    exoPlayer.playWhenReady = false
    transportControls.pause()
    sharedPlayViewModel?.setPaused(true)
    if (abandon) abandonFocus()
  }

  /**
   * Does not request focus; only ACTION_PLAY in onStartCommand does.
   */
  fun play() {
    exoPlayer.playWhenReady = true
    transportControls.play()
    sharedPlayViewModel?.setPaused(false)
  }

  /**
   * Plays only when a stream detail is loaded, so session and focus-gain resumes do nothing before
   * setContentDetail or after close.
   */
  fun resume() {
    contentDetail?.let {
      play()
    }
  }

  /**
   * Only stores content for notifications; the session metadata set in onCreate is not rebuilt
   * here.
   */
  fun setContent(content: Content?) {
    this.content = content
  }

  /**
   * Loads the stream and starts it at once through init.
   */
  fun setContentDetail(content: ContentDetail?) {
    init(contentDetail = content)
  }

  fun setForward() {
    // Jumps 5 s ahead, capped at the duration: at 58000 of 60000 ms it seeks to 60000.
    val fwd = kotlin.math.min(exoPlayer.contentPosition + 5000, exoPlayer.duration)
    exoPlayer.seekTo(fwd)
  }

  fun setPlaySpeedDown() {
    // Steps down by 0.25 with a floor of 0.25: 1.0 gives 0.75, and 0.25 stays 0.25.
    val speed = kotlin.math.max(0.25f, exoPlayer.playbackParameters.speed - 0.25f)
    exoPlayer.playbackParameters = PlaybackParameters(speed)
    sharedPlayViewModel?.setPlaySpeed(speed)
  }

  fun setPlaySpeedUp() {
    // Steps up by 0.25 to at most 2.0: 1.0 gives 1.25, and 1.9 gives 2.0.
    val speed = kotlin.math.min(exoPlayer.playbackParameters.speed + 0.25f, 2.0f)
    exoPlayer.playbackParameters = PlaybackParameters(speed)
    sharedPlayViewModel?.setPlaySpeed(speed)
  }

  fun setRepeatMode(repeatMode: Int) {
    // Takes ExoPlayer's Player.REPEAT_MODE values.
    exoPlayer.repeatMode = repeatMode
  }

  fun setRewind() {
    // Jumps 5 s back, floored at 0: at 3000 ms it seeks to 0.
    val rwd = kotlin.math.max(0, exoPlayer.contentPosition - 5000)
    exoPlayer.seekTo(rwd)
  }

  /**
   * Held as a strong reference until replaced; the service never clears it.
   */
  fun setViewModel(viewModel: ContentClickHandler) {
    sharedPlayViewModel = viewModel
  }

  /**
   * Stops the player without releasing it, so init can load a new source later; used by focus
   * loss, session stop, refused focus and release.
   */
  fun stop() {
    exoPlayer.stop()
    sharedPlayViewModel?.setPaused(true)
    // Clearing content lets observers of the view model drop the content that was playing.
    sharedPlayViewModel?.content?.value = null
    abandonFocus()
  }
}
