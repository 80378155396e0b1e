/*
 * Declares the tree of dependency-injection components for the application. ApplicationC sits at
 * the root with the network and repository modules, and the builder modules below link each parent
 * to its children. The chain runs ApplicationC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC, ActivityC to FragmentC and ViewC, and FragmentC to
 * ViewWithFragmentC. Each child can use its ancestors' bindings. Activities and fragments are
 * injected through the *_GeneratedInjector interfaces that ActivityC and FragmentC implement.
 */
package cn.com.wellevia.framework.application;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import cn.com.wellevia.TryActivity_GeneratedInjector;
import cn.com.wellevia.di.RepositoryModule;
import cn.com.wellevia.module.common.ui.activity.NewUserLoginActivity_GeneratedInjector;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity_GeneratedInjector;
import cn.com.wellevia.module.dynamics.ui.fragment.QuestionFragment_GeneratedInjector;
import cn.com.wellevia.module.dynamics.ui.fragment.RecommendFragment_GeneratedInjector;
import cn.com.wellevia.module.dynamics.ui.fragment.WorkFragment_GeneratedInjector;
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionViewModel_HiltModule;
import cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel_HiltModule;
import cn.com.wellevia.module.head.ui.fragment.HomeFragment_GeneratedInjector;
import cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel_HiltModule;
import cn.com.wellevia.module.learnspace.dragger.ScoreModule;
import cn.com.wellevia.module.learnspace.ui.activity.QuestionActivity_GeneratedInjector;
import cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity_GeneratedInjector;
import cn.com.wellevia.module.mine.ui.activity.SettingActivity_GeneratedInjector;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity_GeneratedInjector;
import cn.com.wellevia.module.mine.ui.activity.WriteQqActivity_GeneratedInjector;
import cn.com.wellevia.module.mine.ui.fragment.MineFragment_GeneratedInjector;
import cn.com.wellevia.ui.MainActivity_GeneratedInjector;

import com.norrivio.baselib.net.di.NetWorkModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class QwkApplication_HiltComponents {
  /**
   * The outer class only groups the nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private QwkApplication_HiltComponents() {
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          NetWorkModule.class,
          QwkApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          QwkApplication_HiltComponents.ServiceCBuilderModule.class,
          RepositoryModule.class,
          com.tencent.qcloud.net.RepositoryModule.class
      }
  )
  public abstract static class ApplicationC implements QwkApplication_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Holds the view-model modules, so view-model bindings live in the activity-retained scope,
   * which Hilt keeps across configuration changes. The two QuestionViewModel_HiltModule entries
   * are different classes from different packages, and the learnspace one is fully qualified to
   * avoid the name clash. This component's children are the ActivityC instances, through
   * ActivityCBuilderModule.
   */
  @Subcomponent(
      modules = {
          HomeViewModel_HiltModule.class,
          QuestionViewModel_HiltModule.class,
          cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_HiltModule.class,
          QwkApplication_HiltComponents.ActivityCBuilderModule.class,
          ScoreModule.class,
          WorkViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder, which
    // is how the parent hands it out under the framework type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the nine activities listed in its implements clause. A new injectable activity only
   * reaches this component if its injector interface is added here. The view-model factory modules
   * supply the factory that activities use to create view models. The FragmentCBuilderModule and
   * ViewCBuilderModule entries make FragmentC and ViewC children of this component.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          QwkApplication_HiltComponents.FragmentCBuilderModule.class,
          QwkApplication_HiltComponents.ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements TryActivity_GeneratedInjector,
      NewUserLoginActivity_GeneratedInjector,
      QuestionInfoActivity_GeneratedInjector,
      QuestionActivity_GeneratedInjector,
      RegisterSuccessActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
      WriteQqActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects the five fragments in its implements clause. It is a child of ActivityC, so fragments
   * see activity, retained and application bindings. The fragment view-model factory modules
   * supply the factory fragments use, and ViewWithFragmentC is created beneath this component.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          QwkApplication_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements QuestionFragment_GeneratedInjector,
      RecommendFragment_GeneratedInjector,
      WorkFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentCBuilderModule binds this builder to FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so views get only what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This is a child of FragmentC, through ViewWithFragmentCBuilderModule, so its views see
   * fragment-level bindings in addition to activity-level ones.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This is a child of ApplicationC with no modules and no injector interfaces, so it exposes only
   * application-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Every builder module follows the same pattern: it declares one subcomponent and aliases that
   * subcomponent's Builder to the framework builder interface. A parent that includes the module
   * can then create the child. This one is installed in ApplicationC.
   */
  @Module(
      subcomponents = QwkApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = QwkApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ApplicationC, which makes ServiceC its child.
   */
  @Module(
      subcomponents = QwkApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC its child.
   */
  @Module(
      subcomponents = QwkApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = QwkApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = QwkApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
