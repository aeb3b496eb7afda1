/*
 * Binds the player view layout: holds final references to its playback buttons, speed and repeat
 * controls, divider, progress bar and text views. Instances come from the static inflate methods,
 * which inflate R.layout.view_player into an optional parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albezo.redsea.R;

public abstract class ViewPlayerBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView ivForward;
    public final ImageView ivPlayPause;
    public final ImageView ivPlaySpeedDown;
    public final ImageView ivPlaySpeedUp;
    public final ImageView ivRepeat;
    public final ImageView ivRewind;
    public final ProgressBar progressBar;
    public final TextView tvDuration;
    public final TextView tvPlaySpeed;
    public final TextView tvTitle;

    /**
     * The parameter order fixes which array slot each view comes from in the subclass constructor.
     * The llControl parameter is accepted but not stored in a field.
     */
    protected ViewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, final View divider, final ImageView ivForward, final ImageView ivPlayPause, final ImageView ivPlaySpeedDown, final ImageView ivPlaySpeedUp, final ImageView ivRepeat, final ImageView ivRewind, final LinearLayout llControl, final ProgressBar progressBar, final TextView tvDuration, final TextView tvPlaySpeed, final TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivForward = ivForward;
        this.ivPlayPause = ivPlayPause;
        this.ivPlaySpeedDown = ivPlaySpeedDown;
        this.ivPlaySpeedUp = ivPlaySpeedUp;
        this.ivRepeat = ivRepeat;
        this.ivRewind = ivRewind;
        this.progressBar = progressBar;
        this.tvDuration = tvDuration;
        this.tvPlaySpeed = tvPlaySpeed;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the process-wide default binding component; root and attachToRoot are handed to the
     * inflater unchanged.
     */
    public static ViewPlayerBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayerBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                            final boolean attachToRoot, final Object bindingComponent) {
        // The cast throws ClassCastException if R.layout.view_player binds to another class.
        return (ViewPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player, root, attachToRoot, bindingComponent);
    }
}
