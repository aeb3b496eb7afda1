/*
 * Koin definition lambda for HomeFragment: each call checks that the scope and the parameters are
 * non-null, ignores both, and returns a new HomeFragment. ModuleDefinition registers its single
 * instance as a factory.
 */
package com.albezo.redsea.di;

import com.albezo.home.HomeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HomeFragmentFactory extends Lambda<HomeFragment> implements Function2<Scope, ParametersHolder, HomeFragment> {
   public static final HomeFragmentFactory instance = new HomeFragmentFactory();

   HomeFragmentFactory() {
      super(2);
   }

   @Override
   public final HomeFragment invoke(Scope $this$factory, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      return new HomeFragment();
   }
}
