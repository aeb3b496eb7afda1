/*
 * Koin definition lambda that returns a new PlayerService on each call, after null checks on both
 * arguments, which it otherwise ignores. Its shared instance is registered as a factory in
 * ModuleDefinition for the PlayerService type.
 */
package com.albezo.redsea.di;

import com.albezo.redsea.service.PlayerService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PlayerServiceFactory extends Lambda<PlayerService> implements Function2<Scope, ParametersHolder, PlayerService> {
   public static final PlayerServiceFactory instance = new PlayerServiceFactory();

   PlayerServiceFactory() {
      super(2);
   }

   @Override
   public final PlayerService invoke(Scope $this$factory, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      return new PlayerService();
   }
}
