/*
 * Declares the binding for the native ad item layout and exposes the ad view and its title view to
 * callers. It has no bound variables, so callers fill those views directly after inflating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albezo.common.view.NativeAdView;

import app.detail.LayoutIds;

public abstract class NativeAdItemBinding extends ViewDataBinding {
  public final NativeAdView adView;

  public final TextView title;

  protected NativeAdItemBinding(Object component, View root, int localFieldCount,
      NativeAdView adView, TextView title) {
    super( component,  root,  localFieldCount);
    this.adView = adView;
    this.title = title;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the ad layout; the cast throws ClassCastException if that layout's binding is not
    // this type.
    return (NativeAdItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutDetailAd, root, attachToRoot, component);
  }
}
