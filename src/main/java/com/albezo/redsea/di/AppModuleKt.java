package com.albezo.redsea.di;

import ad.b_2;

import uc.a_2;

public final class AppModuleKt {
   /**
    * Built once at class load. ModuleDefinition.instance registers this app's five factories.
    */
   private static final a_2 appModule = b_2.b(false, com.albezo.redsea.di.ModuleDefinition.instance, 1, (Object)null);

   public static final a_2 getAppModule() {
      return appModule;
   }
}
