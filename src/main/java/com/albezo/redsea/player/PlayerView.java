/*
 * Custom RelativeLayout for the player bar. It inflates its layout, wires its buttons to a
 * PlayerManager, and shows the title, progress, speed and play state. init must run first, because
 * it creates the manager and starts binding; any click or method that reaches the manager earlier
 * throws the uninitialized-property error. updateStatus maps three action strings to play, pause
 * and close, and close clears the bar, unbinds and hides it. The rewind and forward buttons move
 * the progress bar at once, before the service reports a new position.
 */
package com.albezo.redsea.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albezo.model.Content;

import com.albezo.model.ContentDetail;

import ui.binding.ViewPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import util.TimeFormatter;

import viewmodel.ContentClickHandler;

public final class PlayerView extends RelativeLayout {
   /**
    * Inflated once in the constructor and attached to this view.
    */
   private final ViewPlayerBinding binding;
   /**
    * Set only by init, and null before that.
    */
   private PlayerManager playerManager;

   public PlayerView(Context context) {
      this(context, null, 0);
   }

   public PlayerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Every constructor ends here. The listeners read playerManager when clicked, so they can be
    * set up before init runs.
    */
   public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // Attaches the inflated layout as this view's children.
      ViewPlayerBinding inflate = ViewPlayerBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = inflate;
      this.binding.ivPlayPause.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            // A selected ivPlayPause means playing, so a click on a selected button pauses and a
            // click on an unselected button plays.
            PlayerView.this.playOrPause(PlayerView.this.binding.ivPlayPause.isSelected());
         }
      }));
      this.binding.ivRepeat.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            ImageView repeatView = PlayerView.this.binding.ivRepeat;
            // The selection is toggled before the manager check, so the icon flips even when init
            // has not run and the click then throws.
            if(repeatView.isSelected()) {
               repeatView.setSelected(false);
            } else {
               repeatView.setSelected(true);
            }

            PlayerManager manager = PlayerView.this.playerManager;
            if(manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            }

            // The new selection is passed on, so the repeat mode follows the icon state.
            manager.setRepeat(PlayerView.this.binding.ivRepeat.isSelected());
         }
      }));
      this.binding.ivRewind.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            PlayerManager manager = PlayerView.this.playerManager;
            if(manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            }

            manager.setRewind();
            // The bar moves back 5000 units at once, clamped at 0: from 3000 it goes to 0, and
            // from 12000 it goes to 7000.
            int progress = PlayerView.this.binding.progressBar.getProgress();
            PlayerView.this.binding.progressBar.setProgress(Math.max(0, progress - 5000));
         }
      }));
      this.binding.ivForward.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            PlayerManager manager = PlayerView.this.playerManager;
            if(manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            }

            manager.setForward();
            int progress = PlayerView.this.binding.progressBar.getProgress();
            int max = PlayerView.this.binding.progressBar.getMax();
            int target = progress + 5000;
            // Clamped to the bar's max: with a max of 60000, progress 58000 moves to 60000 and
            // progress 10000 moves to 15000.
            target = target < max?target:max;
            PlayerView.this.binding.progressBar.setProgress(target);
         }
      }));
      this.binding.ivPlaySpeedDown.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            PlayerManager manager = PlayerView.this.playerManager;
            if(manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            }

            manager.setPlaySpeedDown();
         }
      }));
      this.binding.ivPlaySpeedUp.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            PlayerManager manager = PlayerView.this.playerManager;
            if(manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            }

            manager.setPlaySpeedUp();
         }
      }));
   }

   /**
    * Binds unless a service is already stored and the flag says bound. After a disconnect the flag
    * is false, so this binds again.
    */
   private final void bind() {
      PlayerManager manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      if(manager.getService() != null) {
         PlayerManager boundManager = this.playerManager;
         if(boundManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         }

         if(boundManager.isServiceBound()) {
            return;
         }
      }

      manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      manager.bind();
   }

   private final void close() {
      TextView durationView = this.binding.tvDuration;
      // Clears the text and zeroes progress and max before unbinding, so the hidden bar holds no
      // stale values.
      durationView.setText("");
      this.binding.progressBar.setProgress(0);
      this.binding.progressBar.setMax(0);
      PlayerManager manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      manager.unbind();
      // playOrPause checks for GONE to show the bar again.
      this.setVisibility(View.GONE);
   }

   private final void setTitle(String title) {
      TextView titleView = this.binding.tvTitle;
      titleView.setText(title);
   }

   /**
    * Must run before any other public method or click, since each of them reads playerManager.
    */
   public final void init(ContentClickHandler viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      this.playerManager = new PlayerManager(context, viewModel);
      this.bind();
   }

   /**
    * With a connected and bound service, the detail goes straight to the manager; otherwise this
    * only starts a bind.
    */
   public final void initPlayerView(ContentDetail detail) {
      Intrinsics.checkNotNullParameter(detail, "detail");
      PlayerManager manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      if(manager.getService() != null) {
         PlayerManager boundManager = this.playerManager;
         if(boundManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         }

         if(boundManager.isServiceBound()) {
            manager = this.playerManager;
            if(manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            }

            manager.setContentDetail(detail);
            return;
         }
      }

      manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      manager.bind();
   }

   /**
    * isPlaying is the current state: false requests play and true requests pause. The button ends
    * up selected exactly when playback was requested.
    */
   public final void playOrPause(boolean isPlaying) {
      // A play request on a hidden bar makes it visible first. A pause request
      // leaves visibility as it is.
      if(!isPlaying && this.getVisibility() == View.GONE) {
         this.setVisibility(View.VISIBLE);
      }

      ImageView playPauseView = this.binding.ivPlayPause;
      // Selected means playing, which matches updateStatus, where ACTION_PLAY selects the button.
      playPauseView.setSelected(!isPlaying);
      PlayerManager manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      manager.setPlayOrPause(isPlaying);
   }

   /**
    * Shows the title right away and stores the content in the manager, which passes it on once a
    * service is connected.
    */
   public final void setContent(Content content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.setTitle(content.getTitle());
      PlayerManager manager = this.playerManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      }

      manager.setContent(content);
   }

   /**
    * Uses the default locale. With a point as the decimal separator, 1.5 shows as 1.50x and 0.75
    * shows as 0.75x.
    */
   public final void setPlaySpeed(float playSpeed) {
      TextView speedView = this.binding.tvPlaySpeed;
      Object[] args = new Object[]{Float.valueOf(playSpeed)};
      String format = String.format("%.2fx", args);
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      speedView.setText(format);
   }

   /**
    * Both values are narrowed to int for the progress bar, while the text passes the full long
    * values through TimeFormatter, shown as progress / duration.
    */
   public final void setProgress(long progress, long duration) {
      this.binding.progressBar.setProgress((int)progress);
      this.binding.progressBar.setMax((int)duration);
      TextView durationView = this.binding.tvDuration;
      Object[] args = new Object[]{TimeFormatter.INSTANCE.format(progress), TimeFormatter.INSTANCE.format(duration)};
      String format = String.format("%s / %s", args);
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      durationView.setText(format);
   }

   /**
    * A null or unmatched status leaves the view unchanged. ACTION_PLAY selects the button,
    * ACTION_PAUSE clears it, and ACTION_CLOSE runs close.
    */
   public final void updateStatus(String status) {
      if(status != null) {
         // Switch on the action's hash, then confirm with equals
         switch(status.hashCode()) {
         case 1984775135:
            if(status.equals("com.albezo.redsea.ACTION_PAUSE")) {
               this.binding.ivPlayPause.setSelected(false);
            }
            break;
         case -74512373:
            if(status.equals("com.albezo.redsea.ACTION_PLAY")) {
               this.binding.ivPlayPause.setSelected(true);
            }
            break;
         case 1973091297:
            if(status.equals("com.albezo.redsea.ACTION_CLOSE")) {
               this.close();
            }
         }
      }

   }
}
