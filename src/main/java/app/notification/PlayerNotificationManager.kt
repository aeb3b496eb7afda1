/*
 * Shows and removes the foreground media notification for PlayerService. startNotify launches a
 * coroutine that loads the content image with Glide off the main thread. It then switches to Main
 * to build the notification with rewind, play/pause, fast-forward and close actions, and passes
 * that notification to startForeground. Each action is a PendingIntent that sends an Intent
 * carrying an action string back to the service. cancelNotification removes the same notification
 * ID and takes the service out of the foreground. The class is its own CoroutineScope, and every
 * launch is a child of one shared Job.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.albezo.model.Content
import com.albezo.redsea.R
import com.albezo.redsea.player.PlaybackStatus
import com.albezo.redsea.service.PlayerService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CompletableJob
import logging.Logger

class PlayerNotificationManager(
    private val context: Context,
    private val service: PlayerService
) : CoroutineScope {
    private val job: CompletableJob = Job()
    private val resources = service.resources

    companion object {
        /**
         * A single fixed ID, so each update replaces the same notification and cancelNotification
         * removes it.
         */
        private val DEFAULT_NOTIFICATION_ID = 394123428
        private val DEFAULT_CHANNEL_ID = "1"
    }

    override val coroutineContext: CoroutineContext
        get() {
            // Rebuilt on each access from the same job and dispatcher, so launches default to IO
            // and share one parent.
            return job.plus(Dispatchers.IO)
        }

    /**
     * getService delivers the Intent to PlayerService's onStartCommand when the action is tapped.
     * FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent, and FLAG_IMMUTABLE stops
     * the receiver from altering it.
     */
    private fun createPendingIntent(action: String, requestCode: Int): PendingIntent {
        val intent = Intent(service, PlayerService::class.java).apply {
            setAction(action)
        }

        return PendingIntent.getService(
            service,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Runs on every update on API 26 and higher. Registering a channel whose ID already exists
     * does not add a second channel.
     */
    private fun createNotificationChannel(): String {
        val notificationChannel = NotificationChannel(
            DEFAULT_CHANNEL_ID,
            "BBC 6 Minutes English",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        return DEFAULT_CHANNEL_ID
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun updateNotification(playbackStatus: String, content: Content?, bitmap: Bitmap?) {
        // Channels exist only from API 26, so older versions pass an empty ID to the builder.
        val notificationChannelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel() else ""
        val notificationIcon: Int
        val pendingPlayPauseIntent: PendingIntent

        // While paused the middle button offers play, otherwise pause. Request codes 2 and 1 keep
        // these PendingIntents separate from each other and from rewind 3, forward 4 and close 5.
        if (playbackStatus == PlaybackStatus.PAUSED) {
            notificationIcon = R.drawable.ic_play_arrow
            pendingPlayPauseIntent =
                createPendingIntent(PlayerService.ACTION_PLAY, 2)
        } else {
            notificationIcon = R.drawable.ic_pause_white_36dp
            pendingPlayPauseIntent =
                createPendingIntent(PlayerService.ACTION_PAUSE, 1)
        }

        val pendingRewindIntent = createPendingIntent(
            PlayerService.ACTION_REWIND,
            3
        )
        val pendingForwardIntent = createPendingIntent(
            PlayerService.ACTION_FAST_FORWARD,
            4
        )
        val pendingCloseIntent =
            createPendingIntent(PlayerService.ACTION_CLOSE, 5)

        // Links the notification to the service's media session and reuses the close intent as the
        // style's cancel button.
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
            .setMediaSession(service.mediaSession.sessionToken)
            .setShowCancelButton(true)
            .setCancelButtonIntent(pendingCloseIntent)

        // The later setLargeIcon(bitmap) replaces the launcher icon decoded just before it,
        // because the builder keeps only the last value.
        val notificationBuilder = NotificationCompat.Builder(service, notificationChannelId)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setContentTitle(content?.title)
            .setContentText(content?.date)
            .setLargeIcon(bitmap)
            .addAction(
                R.drawable.ic_reverse_5sec,
                "reverse",
                pendingRewindIntent
            )
            .addAction(
                notificationIcon,
                "pause",
                pendingPlayPauseIntent
            )
            .addAction(
                R.drawable.ic_forward_5sec,
                "fastForward",
                pendingForwardIntent
            )
            .addAction(
                R.drawable.ic_close_white,
                "close",
                pendingCloseIntent
            )
            .setStyle(mediaStyle)

        // Posts the notification and holds the service in the foreground. Repeated calls with the
        // same ID replace the earlier notification.
        service.startForeground(DEFAULT_NOTIFICATION_ID, notificationBuilder.build())
    }

    fun cancelNotification() {
        NotificationManagerCompat.from(service).cancel(DEFAULT_NOTIFICATION_ID)
        // Passing true also removes the notification tied to the foreground state.
        service.stopForeground(true)
    }

    fun startNotify(playbackStatus: String, content: Content?): Job = launch {
        // submit().get() blocks until the image loads and throws if loading fails. The throw is
        // caught, so updateNotification never runs for this call and the next call still can.
        withContext(Dispatchers.IO) {
            val bitmap = try {
                Glide
                .with(context)
                .asBitmap()
                .load(content?.imageUrl)
                .submit()
                .get()
            } catch (e: Exception) {
                Logger.error("Notification image: %s", e)
                return@withContext
            }

            // Building and posting the notification runs on Main, after the blocking image load
            // has finished on IO.
            withContext(Dispatchers.Main) {
                updateNotification(playbackStatus, content, bitmap)
            }
        }
    }
}
