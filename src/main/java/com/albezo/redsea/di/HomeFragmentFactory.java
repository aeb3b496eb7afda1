package com.albezo.redsea.di;

import com.albezo.home.HomeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yc.a_2;

/**
 * Stateless factory used through its single instance. Each call returns a new HomeFragment and
 * uses neither argument except for the null checks, which throw on null.
 */
final class HomeFragmentFactory extends Lambda<HomeFragment> implements Function2<a_2, vc.a_2, HomeFragment> {
   public static final HomeFragmentFactory instance = new HomeFragmentFactory();

   HomeFragmentFactory() {
      super(2);
   }

   @Override
   public final HomeFragment invoke(a_2 $this$factory, vc.a_2 it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      return new HomeFragment();
   }
}
