package com.albezo.redsea.di;

import com.albezo.redsea.service.PlayerService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yc.a_2;

/**
 * Stateless factory used through its single instance. Each call returns a new PlayerService and
 * uses neither argument except for the null checks, which throw on null.
 */
final class PlayerServiceFactory extends Lambda<PlayerService> implements Function2<a_2, vc.a_2, PlayerService> {
   public static final PlayerServiceFactory instance = new PlayerServiceFactory();

   PlayerServiceFactory() {
      super(2);
   }

   @Override
   public final PlayerService invoke(a_2 $this$factory, vc.a_2 it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      return new PlayerService();
   }
}
