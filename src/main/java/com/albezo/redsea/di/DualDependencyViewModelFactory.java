package com.albezo.redsea.di;

import app.content.data.ContentDetailDao;

import detail.ContentDetailViewModel;

import fc.b_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import yc.a_2;

/**
 * Each call builds a new ContentDetailViewModel from two values taken from the receiver. Both
 * arguments must be non-null.
 */
final class DualDependencyViewModelFactory extends Lambda<ContentDetailViewModel> implements Function2<a_2, vc.a_2, ContentDetailViewModel> {
   public static final DualDependencyViewModelFactory instance = new DualDependencyViewModelFactory();

   DualDependencyViewModelFactory() {
      super(2);
   }

   @Override
   public final ContentDetailViewModel invoke(a_2 $this$viewModel, vc.a_2 it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The first value comes from b_2.a. The dao is looked up by its Kotlin class with both
      // remaining arguments null, and the result is cast, so any other type fails here.
      return new ContentDetailViewModel(b_2.a($this$viewModel), (ContentDetailDao)$this$viewModel.c(Reflection.getOrCreateKotlinClass(ContentDetailDao.class), null, null));
   }
}
