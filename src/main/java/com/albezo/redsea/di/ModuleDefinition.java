/*
 * Fills the app's Koin module with five definitions when AppModuleKt builds that module. For each
 * type it takes the matching lambda singleton from this package and wraps it in a BeanDefinition.
 * It derives the registry key from that definition, wraps the definition in a
 * FactoryInstanceFactory and saves the key and factory on the module. The lambdas resolve nothing
 * themselves except for the two view models. Both of those ask Koin for an Android context, and
 * ContentDetailViewModel also asks for a ContentDetailDao, which this module does not register.
 */
package com.albezo.redsea.di;

import app.billing.BillingViewModel;

import com.albezo.home.HomeFragment;
import com.albezo.redsea.service.PlayerService;

import detail.ContentDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.module.Module;

import viewmodel.ContentClickHandler;

import org.koin.core.registry.ScopeRegistry;

/**
 * Module body. It registers five types, all of kind Factory, each with the qualifier from ScopeRegistry.Companion
 * and no secondary types. Every entry repeats the same steps in the same order.
 */
final class ModuleDefinition extends Lambda implements Function1 {
   /**
    * Shared stateless instance. AppModuleKt passes it to module(), which calls invoke with the new
    * Module.
    */
   public static final ModuleDefinition instance = new ModuleDefinition();

   ModuleDefinition() {
      super(1);
   }

   public final void invoke(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      HomeFragmentFactory homeFragmentFactory = HomeFragmentFactory.instance;
      ScopeRegistry.Companion registryCompanion = ScopeRegistry.Companion;
      // The root scope qualifier is fetched again for each entry below, so all five entries land
      // in the root scope.
      StringQualifier rootQualifier = registryCompanion.getRootScopeQualifier();
      // Factory kind means Koin runs the lambda on every lookup instead of caching one instance.
      Kind kind = Kind.Factory;
      List secondaryTypes = CollectionsKt.emptyList();
      // The null third argument is the definition's own qualifier, so each type is registered
      // unqualified.
      BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(HomeFragment.class), null, homeFragmentFactory, kind, secondaryTypes);
      // The key combines the primary type, the null qualifier and the scope qualifier, so a second
      // definition of the same type in the root scope maps to the same key.
      String mappingKey = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, rootQualifier);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      // false: an existing mapping is not overridden.
      $this$module.saveMapping(mappingKey, factory, false);
      PlayerServiceFactory playerServiceFactory = PlayerServiceFactory.instance;
      StringQualifier qualifier = registryCompanion.getRootScopeQualifier();
      List types = CollectionsKt.emptyList();
      BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PlayerService.class), null, playerServiceFactory, kind, types);
      String key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
      // The factory variable, along with the qualifier, type and key variables, is reused for each
      // later entry.
      factory = new FactoryInstanceFactory(beanDefinition);
      $this$module.saveMapping(key, factory, false);
      // BillingViewModel needs only the Android context, which the lambda fetches at lookup time.
      SingleDependencyViewModelFactory billingFactory = SingleDependencyViewModelFactory.instance;
      qualifier = registryCompanion.getRootScopeQualifier();
      types = CollectionsKt.emptyList();
      beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, billingFactory, kind, types);
      key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
      factory = new FactoryInstanceFactory(beanDefinition);
      $this$module.saveMapping(key, factory, false);
      // ContentDetailViewModel resolves ContentDetailDao at lookup time, so that lookup fails
      // unless another loaded module defines the dao.
      DualDependencyViewModelFactory contentDetailFactory = DualDependencyViewModelFactory.instance;
      qualifier = registryCompanion.getRootScopeQualifier();
      types = CollectionsKt.emptyList();
      beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ContentDetailViewModel.class), null, contentDetailFactory, kind, types);
      key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
      factory = new FactoryInstanceFactory(beanDefinition);
      $this$module.saveMapping(key, factory, false);
      NoArgViewModelFactory clickHandlerFactory = NoArgViewModelFactory.instance;
      qualifier = registryCompanion.getRootScopeQualifier();
      types = CollectionsKt.emptyList();
      beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ContentClickHandler.class), null, clickHandlerFactory, kind, types);
      key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
      factory = new FactoryInstanceFactory(beanDefinition);
      $this$module.saveMapping(key, factory, false);
   }

   /**
    * Untyped entry point. It casts to Module, which throws on any other type, and always returns
    * Unit.
    */
   @Override
   public Object invoke(Object o) {
      invoke((Module) o);
      return Unit.INSTANCE;
   }
}
