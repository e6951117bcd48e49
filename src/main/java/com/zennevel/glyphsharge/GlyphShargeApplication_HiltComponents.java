/*
 * Defines the dependency-injection graph as Dagger components and subcomponents nested in one
 * holder class. The root SingletonC installs builder modules whose subcomponents attribute makes
 * ActivityRetainedC and ServiceC its children. ActivityRetainedC in turn parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * builder module binds a subcomponent's own Builder to the matching framework builder interface,
 * which lets the framework's component managers create children without knowing these concrete
 * types. Scope annotations make each scoped binding one instance per component instance.
 */
package com.zennevel.glyphsharge;

import com.zennevel.glyphsharge.di.AppModule;
import com.zennevel.glyphsharge.di.DatabaseModule;
import com.zennevel.glyphsharge.di.GlyphComponent;
import com.zennevel.glyphsharge.receiver.BootCompletedReceiver_GeneratedInjector;
import com.zennevel.glyphsharge.receiver.ChargingEventReceiver_GeneratedInjector;
import com.zennevel.glyphsharge.services.ChargeTrackerService_GeneratedInjector;
import com.zennevel.glyphsharge.services.GlyphForegroundService_GeneratedInjector;
import com.zennevel.glyphsharge.services.GlyphGuardService_GeneratedInjector;
import com.zennevel.glyphsharge.services.LowBatteryAlertService_GeneratedInjector;
import com.zennevel.glyphsharge.services.PowerPeekService_GeneratedInjector;
import com.zennevel.glyphsharge.services.PulseLockService_GeneratedInjector;
import com.zennevel.glyphsharge.services.QuietHoursService_GeneratedInjector;
import com.zennevel.glyphsharge.ui.viewmodel.BatteryStoryViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only groups the nested component and module types and holds no state.
 */
public final class GlyphShargeApplication_HiltComponents {

  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private GlyphShargeApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements GeneratedComponent, ViewWithFragmentComponent {
    /**
     * FragmentC hands this builder out under the framework builder type through
     * ViewWithFragmentCBuilderModule.bind.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {

    }
  }

  /**
   * Fragment-level child of ActivityC. Its ViewWithFragmentCBuilderModule makes ViewWithFragmentC
   * its child, and its entry point interfaces expose default view model factories and the
   * view-with-fragment builder to fragment code.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * Reaches ActivityC as FragmentComponentBuilder through FragmentCBuilderModule.bind.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {

    }
  }

  /**
   * Component for views attached straight to an activity, a child of ActivityC. Like
   * ViewWithFragmentC, it installs no modules and has no children.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    /**
     * Reaches ActivityC as ViewComponentBuilder through ViewCBuilderModule.bind.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {

    }
  }

  @Subcomponent(
      modules = {
          BatteryStoryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Reaches ActivityRetainedC as ViewModelComponentBuilder through ViewModelCBuilderModule.bind.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {

    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements GeneratedComponent, MainActivity_GeneratedInjector, ActivityComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Reaches ActivityRetainedC as ActivityComponentBuilder through ActivityCBuilderModule.bind.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {

    }
  }

  /**
   * Retained component that sits between SingletonC and ActivityC and outlives individual activity
   * components. Installing both ActivityCBuilderModule and ViewModelCBuilderModule here makes
   * activities and view models siblings under it, so bindings from the saved-state and lifecycle
   * modules are visible to both.
   */
  @Subcomponent(
      modules = {
          BatteryStoryViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Reaches SingletonC as ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule.bind.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {

    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements GeneratedComponent, ChargeTrackerService_GeneratedInjector, GlyphForegroundService_GeneratedInjector, GlyphGuardService_GeneratedInjector, LowBatteryAlertService_GeneratedInjector, PowerPeekService_GeneratedInjector, PulseLockService_GeneratedInjector, QuietHoursService_GeneratedInjector, ServiceComponent {
    /**
     * Reaches SingletonC as ServiceComponentBuilder through ServiceCBuilderModule.bind.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {

    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GeneratedComponent, GlyphShargeApplication_GeneratedInjector, AppModule.SettingsRepositoryEntryPoint, GlyphComponent, BootCompletedReceiver_GeneratedInjector, ChargingEventReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents lets the component that installs this module
   * create it; FragmentC is that component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Answers requests for the framework builder type with ViewWithFragmentC.Builder, so the view
     * component manager gets this concrete builder without naming it.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Supplies FragmentC.Builder wherever FragmentComponentBuilder is requested in ActivityC or
     * below.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies ViewC.Builder for ViewComponentBuilder requests.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ViewModelC its child.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies ViewModelC.Builder for ViewModelComponentBuilder requests.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies ActivityC.Builder for ActivityComponentBuilder requests.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Supplies ActivityRetainedC.Builder for ActivityRetainedComponentBuilder requests.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Supplies ServiceC.Builder for ServiceComponentBuilder requests.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
