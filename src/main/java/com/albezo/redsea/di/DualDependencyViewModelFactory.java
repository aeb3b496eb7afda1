package com.albezo.redsea.di;

import app.content.data.ContentDetailDao;

import detail.ContentDetailViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Each call builds a new ContentDetailViewModel from two values taken from the receiver. Both
 * arguments must be non-null.
 */
final class DualDependencyViewModelFactory extends Lambda<ContentDetailViewModel> implements Function2<Scope, ParametersHolder, ContentDetailViewModel> {
   public static final DualDependencyViewModelFactory instance = new DualDependencyViewModelFactory();

   DualDependencyViewModelFactory() {
      super(2);
   }

   @Override
   public final ContentDetailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The first value comes from androidContext. The dao is looked up by its Kotlin class with both
      // remaining arguments null, and the result is cast, so any other type fails here.
      return new ContentDetailViewModel(ModuleExtKt.androidContext($this$viewModel), (ContentDetailDao)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ContentDetailDao.class), null, null));
   }
}
