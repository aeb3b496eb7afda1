/*
 * Plays the first episode from its detail screen and checks the player bar, the player service's
 * ExoPlayer and its foreground notification against each other. The play helper opens the episode,
 * taps the FAB, reads the service's exoPlayer field and waits for the first foreground
 * notification, so every test that plays starts with the service running. Controls are driven from
 * the bar's views and from the notification's action intents, which are fed to onStartCommand by
 * hand. Results are read back from the player, the bar's texts and the service's shadow.
 */
package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.notification.PlayerNotificationManager;

import com.albezo.redsea.player.PlaybackStatus;
import com.albezo.redsea.service.PlayerService;
import com.google.android.exoplayer2.ExoPlayer;

import event.PlaybackStatusEvent;
import event.RxBus;

import kotlinx.coroutines.Job;

import org.junit.Test;

public class PlayerTest extends AppTestBase {
    /**
     * The service's player; it is set only by play(), so tests that skip play() must not read it.
     */
    private ExoPlayer exo;

    private View bar() {
        return activity.findViewById(R.id.playerView);
    }

    /**
     * Reads a TextView inside the player bar; an id naming some other kind of view throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) bar().findViewById(id)).getText().toString();
    }

    private void play() {
        startOnHome();
        openEpisode(0);
        fab().performClick();
        exo = field(service, "exoPlayer");
        // Robolectric's audio output takes the episode at once, so playing soon turns to ended.
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
    }

    @Test
    public void theFabShowsTheBarAndPlaysTheEpisode() {
        play();
        assertEquals(View.VISIBLE, bar().getVisibility());
        assertEquals("Why do we love cats?", text(R.id.tvTitle));
        // The media item's URI is the test site's url followed by files/episode.wav, so the bar
        // and the player agree on the episode.
        assertEquals(site.url() + "files/episode.wav", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        // Any position from 0:00 to 0:99 matches, since the position moves while waiting; the
        // duration part must read 0:10.
        waitFor(() -> text(R.id.tvDuration).matches("0:\\d\\d / 0:10"));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Why do we love cats?", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theBarsControlsReachThePlayer() {
        play();
        bar().findViewById(R.id.ivPlaySpeedUp).performClick();
        // One tap up takes the speed from 1.00x to 1.25x. Five 0.25 steps down from there would
        // reach 0.00, and eight steps up from 0.25 would reach 2.25, so the expected 0.25x and
        // 2.00x only hold if the speed stays between those bounds.
        waitFor(() -> text(R.id.tvPlaySpeed).equals("1.25x"));
        assertEquals(1.25f, exo.getPlaybackParameters().speed, 0.001f);
        for (int i = 0; i < 5; i++) {
            bar().findViewById(R.id.ivPlaySpeedDown).performClick();
        }
        waitFor(() -> text(R.id.tvPlaySpeed).equals("0.25x"));
        for (int i = 0; i < 8; i++) {
            bar().findViewById(R.id.ivPlaySpeedUp).performClick();
        }
        waitFor(() -> text(R.id.tvPlaySpeed).equals("2.00x"));
        // Repeat toggles between ExoPlayer's REPEAT_MODE_ONE (1) and REPEAT_MODE_OFF (0).
        bar().findViewById(R.id.ivRepeat).performClick();
        assertEquals(1, exo.getRepeatMode());
        bar().findViewById(R.id.ivRepeat).performClick();
        assertEquals(0, exo.getRepeatMode());
        // Rewind is expected to move 5000 ms back, not below 0, and forward to move 5000 ms on
        // again, each within 100 ms.
        long position = exo.getContentPosition();
        bar().findViewById(R.id.ivRewind).performClick();
        assertEquals(Math.max(0, position - 5000), exo.getContentPosition(), 100);
        bar().findViewById(R.id.ivForward).performClick();
        assertEquals(position, exo.getContentPosition(), 100);
        bar().findViewById(R.id.ivPlayPause).performClick();
        assertFalse(exo.getPlayWhenReady());
        // With playback paused, the seek bar is set by hand to 30000 of 60000. A speed change
        // leaves it at 30000, while rewind takes 5000 off to give 25000, so rewind moves the bar's
        // progress as well as the player.
        ProgressBar seek = bar().findViewById(R.id.progressBar);
        seek.setMax(60000);
        seek.setProgress(30000);
        bar().findViewById(R.id.ivPlaySpeedDown).performClick();
        assertEquals(30000, seek.getProgress());
        bar().findViewById(R.id.ivRewind).performClick();
        assertEquals(25000, seek.getProgress());
        // A second tap resumes, so play/pause toggles playWhenReady.
        bar().findViewById(R.id.ivPlayPause).performClick();
        assertTrue(exo.getPlayWhenReady());
    }

    @Test
    public void anUnbindLeavesThePlayerUsable() {
        play();
        // Calling onUnbind straight on the service must leave the media session active and the
        // service in the foreground.
        service.onUnbind(new Intent());
        assertTrue(service.mediaSession.isActive());
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void aFailedCoverSkipsOnlyItsOwnNotification() {
        play();
        // Reads the service's notification manager; startNotify returns a coroutine Job that can
        // be awaited.
        PlayerNotificationManager notifications = field(service, "notificationManager");
        // This call gets null in place of the service's content, and its Job is waited out. The
        // next call, with the real content, must still replace the foreground notification, which
        // shows up as a different object.
        Job failed = notifications.startNotify(PlaybackStatus.PAUSED, null);
        waitFor(failed::isCompleted);
        Notification before = shadowOf(service).getLastForegroundNotification();
        notifications.startNotify(PlaybackStatus.PAUSED, field(service, "content"));
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != before);
    }

    @Test
    public void theNotificationsActionsReachTheServiceAndCloseHidesTheBar() {
        play();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // As fired below, index 0 rewinds, 1 pauses, 2 forwards and 3 closes.
        assertEquals(4, notification.actions.length);
        // The PendingIntent's saved Intent is read through its shadow and handed to onStartCommand
        // by hand, with a new start id each time.
        Intent pause = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(PlayerService.ACTION_PAUSE, pause.getAction());
        service.onStartCommand(pause, 0, 1);
        // The play/pause view losing its selected state marks the pause; it is polled because the
        // bar updates after the command returns.
        waitFor(() -> !bar().findViewById(R.id.ivPlayPause).isSelected());
        assertFalse(exo.getPlayWhenReady());
        // The notification was taken while playing and holds pause at index 1, so play is sent as
        // a plain ACTION_PLAY intent.
        service.onStartCommand(new Intent(PlayerService.ACTION_PLAY), 0, 2);
        waitFor(() -> bar().findViewById(R.id.ivPlayPause).isSelected());
        long position = exo.getContentPosition();
        service.onStartCommand(shadowOf(notification.actions[0].actionIntent).getSavedIntent(), 0, 3);
        assertEquals(Math.max(0, position - 5000), exo.getContentPosition(), 100);
        service.onStartCommand(shadowOf(notification.actions[2].actionIntent).getSavedIntent(), 0, 4);
        assertEquals(position, exo.getContentPosition(), 100);
        service.onStartCommand(shadowOf(notification.actions[3].actionIntent).getSavedIntent(), 0, 5);
        // The close action must end with the bar hidden.
        waitFor(() -> bar().getVisibility() == View.GONE);
    }

    @Test
    public void aPlaybackErrorShowsASnackbar() {
        startOnHome();
        // An ERROR status is posted on RxBus with nothing playing, and its message text must then
        // be shown.
        RxBus.INSTANCE.post(new PlaybackStatusEvent(PlaybackStatus.ERROR, "Source error"));
        waitFor(() -> shown().contains("Source error"));
    }
}
