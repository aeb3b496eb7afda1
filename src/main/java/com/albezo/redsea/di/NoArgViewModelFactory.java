/*
 * Koin definition lambda that builds a ContentClickHandler. It rejects a null scope or parameter
 * holder, then returns a new handler with no dependencies. ModuleDefinition registers it as a
 * factory, so every lookup gets a new handler.
 */
package com.albezo.redsea.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewmodel.ContentClickHandler;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class NoArgViewModelFactory extends Lambda<ContentClickHandler> implements Function2<Scope, ParametersHolder, ContentClickHandler> {
   public static final NoArgViewModelFactory instance = new NoArgViewModelFactory();

   NoArgViewModelFactory() {
      super(2);
   }

   @Override
   public final ContentClickHandler invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      return new ContentClickHandler();
   }
}
