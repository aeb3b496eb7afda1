package com.albezo.redsea.di;

import billing.BillingViewModel;

import fc.b_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yc.a_2;

/**
 * Each call builds a new BillingViewModel. Its only constructor argument comes from b_2.a on the
 * receiver, and both arguments must be non-null.
 */
final class SingleDependencyViewModelFactory extends Lambda<BillingViewModel> implements Function2<a_2, vc.a_2, BillingViewModel> {
   public static final SingleDependencyViewModelFactory instance = new SingleDependencyViewModelFactory();

   SingleDependencyViewModelFactory() {
      super(2);
   }

   @Override
   public final BillingViewModel invoke(a_2 $this$viewModel, vc.a_2 it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new BillingViewModel(b_2.a($this$viewModel));
   }
}
