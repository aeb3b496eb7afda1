package com.albezo.redsea.di;

import billing.BillingViewModel;

import com.albezo.home.HomeFragment;
import com.albezo.redsea.service.PlayerService;

import detail.ContentDetailViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import qc.b_2;
import qc.d_2;

import uc.a_2;

import viewmodel.ContentClickHandler;

import xc.c_2;

/**
 * Module body. It registers five types, all of kind Factory, each with the qualifier from c_2.e
 * and no secondary types. Every entry repeats the same steps in the same order.
 */
final class ModuleDefinition extends Lambda implements Function1 {
   public static final ModuleDefinition instance = new ModuleDefinition();

   ModuleDefinition() {
      super(1);
   }

   public final void invoke(a_2 $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      HomeFragmentFactory homeFragmentFactory = HomeFragmentFactory.instance;
      c_2.a_2 registryCompanion = c_2.e;
      wc.c_2 rootQualifier = registryCompanion.a();
      d_2 kind = d_2.Factory;
      List secondaryTypes = CollectionsKt.emptyList();
      qc.a_2 definition = new qc.a_2(rootQualifier, Reflection.getOrCreateKotlinClass(HomeFragment.class), null, homeFragmentFactory, kind, secondaryTypes);
      // The key is derived from the definition's class, a null name and the same qualifier. It has
      // to be computed after the definition exists and with the qualifier that definition holds.
      String mappingKey = b_2.a(definition.b(), null, rootQualifier);
      sc.a_2 factory = new sc.a_2(definition);
      // Mask 4 makes the boolean argument take its declared default, so the false passed here has
      // no effect.
      a_2.f($this$module, mappingKey, factory, false, 4, (Object)null);
      new Pair($this$module, factory);
      PlayerServiceFactory playerServiceFactory = PlayerServiceFactory.instance;
      wc.c_2 qualifier = registryCompanion.a();
      List types = CollectionsKt.emptyList();
      qc.a_2 beanDefinition = new qc.a_2(qualifier, Reflection.getOrCreateKotlinClass(PlayerService.class), null, playerServiceFactory, kind, types);
      String key = b_2.a(beanDefinition.b(), null, qualifier);
      // The factory variable is reused, so each registration passes the wrapper created on the
      // line just before it.
      factory = new sc.a_2(beanDefinition);
      a_2.f($this$module, key, factory, false, 4, (Object)null);
      new Pair($this$module, factory);
      SingleDependencyViewModelFactory billingFactory = SingleDependencyViewModelFactory.instance;
      qualifier = registryCompanion.a();
      types = CollectionsKt.emptyList();
      beanDefinition = new qc.a_2(qualifier, Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, billingFactory, kind, types);
      key = b_2.a(beanDefinition.b(), null, qualifier);
      factory = new sc.a_2(beanDefinition);
      a_2.f($this$module, key, factory, false, 4, (Object)null);
      new Pair($this$module, factory);
      DualDependencyViewModelFactory contentDetailFactory = DualDependencyViewModelFactory.instance;
      qualifier = registryCompanion.a();
      types = CollectionsKt.emptyList();
      beanDefinition = new qc.a_2(qualifier, Reflection.getOrCreateKotlinClass(ContentDetailViewModel.class), null, contentDetailFactory, kind, types);
      key = b_2.a(beanDefinition.b(), null, qualifier);
      factory = new sc.a_2(beanDefinition);
      a_2.f($this$module, key, factory, false, 4, (Object)null);
      new Pair($this$module, factory);
      NoArgViewModelFactory clickHandlerFactory = NoArgViewModelFactory.instance;
      qualifier = registryCompanion.a();
      types = CollectionsKt.emptyList();
      beanDefinition = new qc.a_2(qualifier, Reflection.getOrCreateKotlinClass(ContentClickHandler.class), null, clickHandlerFactory, kind, types);
      key = b_2.a(beanDefinition.b(), null, qualifier);
      factory = new sc.a_2(beanDefinition);
      a_2.f($this$module, key, factory, false, 4, (Object)null);
      new Pair($this$module, factory);
   }

   /**
    * Untyped entry point. It casts to a_2, which throws on any other type, and always returns
    * Unit.
    */
   @Override
   public Object invoke(Object o) {
      invoke((a_2) o);
      return Unit.INSTANCE;
   }
}
