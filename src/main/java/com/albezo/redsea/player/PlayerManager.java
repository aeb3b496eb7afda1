/*
 * Connects UI code to a bound PlayerService and forwards playback commands to it. bind starts an
 * asynchronous bind. The ServiceConnection then stores the service and hands it the view model. If
 * nothing is playing, it also replays the content detail and content recorded earlier. Until that
 * callback runs, every command is dropped because service is null, but setContent and
 * setContentDetail still record their values for the replay. unbind releases the binding only when
 * the bound flag is set.
 */
package com.albezo.redsea.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.albezo.model.Content;
import com.albezo.redsea.service.PlayerService;

import com.google.android.exoplayer2.Player;

import com.albezo.model.ContentDetail;

import event.PlaybackStatusEvent;
import event.RxBus;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import viewmodel.ContentClickHandler;

public final class PlayerManager {
   /**
    * Last content and detail passed in, kept so that a later connection can push them to the
    * service. The detail is cleared on disconnect.
    */
   private Content content;
   private ContentDetail contentDetail;
   private final Context context;
   /**
    * Set true by a successful bindService call or by a connection, and set false by unbind or by a
    * disconnect.
    */
   private boolean isServiceBound;
   /**
    * Null until the first onServiceConnected, and not cleared on disconnect.
    */
   private PlayerService service;
   private final ServiceConnection serviceConnection;
   private final ContentClickHandler viewModel;

   public PlayerManager(Context context, ContentClickHandler viewModel) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.context = context;
      this.viewModel = viewModel;
      this.serviceConnection = new ServiceConnection() {
         @Override
         public void onServiceConnected(ComponentName arg0, IBinder binder) {
            Intrinsics.checkNotNullParameter(arg0, "arg0");
            Intrinsics.checkNotNullParameter(binder, "binder");
            Logger.debug("onServiceConnected()");
            // The binder is cast to PlayerService.PlayerBinder, so a binder of any other class
            // throws here.
            PlayerService localBinder = ((PlayerService.PlayerBinder)binder).getService();
            PlayerManager.this.service = localBinder;
            PlayerService connectedService = PlayerManager.this.service;
            if(connectedService != null) {
               connectedService.setViewModel(PlayerManager.this.getViewModel());
            }

            PlayerManager.this.setServiceBound(true);
            // Skips the replay when the service is already playing or no detail was recorded, for
            // example when setContentDetail was never called before binding.
            if(PlayerManager.this.isPlaying() || PlayerManager.this.contentDetail == null) {
               return;
            }

            // Restore the pending detail and content on the freshly bound service
            PlayerManager.this.setContentDetail(PlayerManager.this.contentDetail);
            PlayerService current = PlayerManager.this.service;
            PlayerService target = current;
            if(current != null) {
               // content is passed as stored, which is null if setContent never ran.
               target.setContent(PlayerManager.this.content);
            }
         }

         @Override
         public void onServiceDisconnected(ComponentName arg0) {
            Intrinsics.checkNotNullParameter(arg0, "arg0");
            Logger.debug("onServiceDisconnected()");
            PlayerManager.this.setServiceBound(false);
            // Only the flag and the detail are reset. service keeps its last value, so callers
            // check both service and isServiceBound.
            PlayerManager.this.contentDetail = null;
         }
      };
   }

   public final void bind() {
      Intent playerIntent = new Intent(this.context, PlayerService.class);
      // Binding completes asynchronously, so the event below
      // is posted only when an earlier connection has already stored a service. The binding is
      // registered from here on, so unbind must release it even before the connection arrives.
      if(this.context.bindService(playerIntent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
         this.isServiceBound = true;
      }
      PlayerService service = this.service;
      if(service != null) {
         RxBus.INSTANCE.post(new PlaybackStatusEvent(service.getStatus()));
      }

   }

   public final PlayerService getService() {
      return this.service;
   }

   public final ContentClickHandler getViewModel() {
      return this.viewModel;
   }

   public final boolean isPlaying() {
      PlayerService service = this.service;
      // No service yet counts as not playing.
      return service == null?false:service.isPlaying();
   }

   public final boolean isServiceBound() {
      return this.isServiceBound;
   }

   /**
    * Stores the content even when there is no service yet, so onServiceConnected can replay it.
    */
   public final void setContent(Content content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.content = content;
      PlayerService service = this.service;
      if(service != null) {
         service.setContent(content);
      }

   }

   /**
    * Unlike setContent, this accepts null, which clears the recorded detail.
    */
   public final void setContentDetail(ContentDetail contentDetail) {
      this.contentDetail = contentDetail;
      PlayerService service = this.service;
      if(service != null) {
         service.setContentDetail(contentDetail);
      }

   }

   /**
    * This method and the other command methods do nothing while no service has connected.
    */
   public final void setForward() {
      PlayerService service = this.service;
      if(service != null) {
         service.setForward();
      }

   }

   /**
    * isPlaying is the current state, not the wanted one: true pauses and false starts playback.
    */
   public final void setPlayOrPause(boolean isPlaying) {
      if(isPlaying) {
         PlayerService current = this.service;
         PlayerService target = current;
         if(current != null) {
            target.pause();
         }
      } else {
         PlayerService current = this.service;
         PlayerService target = current;
         if(current != null) {
            target.play();
         }
      }

   }

   public final void setPlaySpeedDown() {
      PlayerService service = this.service;
      if(service != null) {
         service.setPlaySpeedDown();
      }

   }

   public final void setPlaySpeedUp() {
      PlayerService service = this.service;
      if(service != null) {
         service.setPlaySpeedUp();
      }

   }

   /**
    * true selects REPEAT_MODE_ONE, which repeats the current item, and false turns repeating off.
    */
   public final void setRepeat(boolean isRepeat) {
      PlayerService service = this.service;
      if(service != null) {
         service.setRepeatMode(isRepeat ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
      }

   }

   public final void setRewind() {
      PlayerService service = this.service;
      if(service != null) {
         service.setRewind();
      }

   }

   /**
    * Public so the connection callbacks can update the flag.
    */
   public final void setServiceBound(boolean isServiceBound) {
      this.isServiceBound = isServiceBound;
   }

   public final void unbind() {
      // The guard makes a second call, or a call before any bind, do nothing instead of
      // calling unbindService on an unregistered connection.
      if(this.isServiceBound) {
         this.context.unbindService(this.serviceConnection);
         this.isServiceBound = false;
      }

   }
}
