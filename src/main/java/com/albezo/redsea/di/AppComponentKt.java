/*
 * Collects six Koin modules into one fixed list, in the order core, app, shared, common, base,
 * feature. The list is built once when the class loads, and getAppComponent returns that same
 * list.
 */
package com.albezo.redsea.di;

import base.BaseModuleKt;

import common.CommonModuleKt;

import core.CoreModuleKt;

import feature.FeatureModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import shared.SharedModuleKt;

import org.koin.core.module.Module;

public final class AppComponentKt {
   private static final List<Module> appComponent = CollectionsKt.listOf(new Module[]{CoreModuleKt.getCoreModule(), AppModuleKt.getAppModule(), SharedModuleKt.getSharedModule(), CommonModuleKt.getCommonModule(), BaseModuleKt.getBaseModule(), FeatureModuleKt.getFeatureModule()});

   public static final List<Module> getAppComponent() {
      return appComponent;
   }
}
