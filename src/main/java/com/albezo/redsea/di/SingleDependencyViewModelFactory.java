package com.albezo.redsea.di;

import app.billing.BillingViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Each call builds a new BillingViewModel. Its only constructor argument comes from androidContext on the
 * receiver, and both arguments must be non-null.
 */
final class SingleDependencyViewModelFactory extends Lambda<BillingViewModel> implements Function2<Scope, ParametersHolder, BillingViewModel> {
   public static final SingleDependencyViewModelFactory instance = new SingleDependencyViewModelFactory();

   SingleDependencyViewModelFactory() {
      super(2);
   }

   @Override
   public final BillingViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new BillingViewModel(ModuleExtKt.androidContext($this$viewModel));
   }
}
