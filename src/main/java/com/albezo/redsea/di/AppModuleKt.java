/*
 * Holds the app's Koin module, built once from ModuleDefinition's registrations with the
 * created-at-start flag off.
 */
package com.albezo.redsea.di;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

public final class AppModuleKt {
   private static final Module appModule = ModuleKt.module(false, com.albezo.redsea.di.ModuleDefinition.instance);

   public static final Module getAppModule() {
      return appModule;
   }
}
