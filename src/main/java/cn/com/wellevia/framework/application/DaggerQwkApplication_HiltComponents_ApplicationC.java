/*
 * Builds and holds the application's object graph. An application-scoped component lazily creates
 * one network stack, then the service and repository objects built on it. Nested components cover
 * services, retained activity state, activities, fragments and views. Data flows from the
 * interceptor list into the OkHttp client, then into Retrofit, then into each service; two
 * services also feed repositories. Each of these singletons is created at most once per component
 * through double-checked locking on a MemoizedSentinel. Activity and fragment components take
 * those singletons for field injection, and they build a ViewModel factory from a map of four
 * assisted factories, each reached through an index-switched Provider.
 */
package cn.com.wellevia.framework.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.wellevia.TryActivity;
import cn.com.wellevia.di.RepositoryModule;
import cn.com.wellevia.di.RepositoryModule_ProvideCommonServiceFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideDynamicRepositoryFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideDynamicServiceFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideHomeRepositoryFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideHomeServiceFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideMineServiceFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideRetrofitFactory;
import cn.com.wellevia.module.common.api.CommonService;
import cn.com.wellevia.module.common.ui.activity.NewUserLoginActivity;
import cn.com.wellevia.module.common.ui.activity.NewUserLoginActivity_MembersInjector;
import cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl;
import cn.com.wellevia.module.dynamics.api.DynamicService;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity_MembersInjector;
import cn.com.wellevia.module.dynamics.ui.fragment.QuestionFragment;
import cn.com.wellevia.module.dynamics.ui.fragment.RecommendFragment;
import cn.com.wellevia.module.dynamics.ui.fragment.RecommendFragment_MembersInjector;
import cn.com.wellevia.module.dynamics.ui.fragment.WorkFragment;
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionViewModel_AssistedFactory;
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionViewModel_AssistedFactory_Factory;
import cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel_AssistedFactory;
import cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel_AssistedFactory_Factory;
import cn.com.wellevia.module.head.api.HomeRepositoryImpl;
import cn.com.wellevia.module.head.api.HomeService;
import cn.com.wellevia.module.head.ui.fragment.HomeFragment;
import cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel_AssistedFactory;
import cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel_AssistedFactory_Factory;
import cn.com.wellevia.module.learnspace.dragger.ScoreModule;
import cn.com.wellevia.module.learnspace.dragger.ScoreModule_ProvideScoreMapFactory;
import cn.com.wellevia.module.learnspace.dragger.ScoreModule_ProvideScoresFactory;
import cn.com.wellevia.module.learnspace.ui.activity.QuestionActivity;
import cn.com.wellevia.module.mine.api.MineService;
import cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity;
import cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity_MembersInjector;
import cn.com.wellevia.module.mine.ui.activity.SettingActivity;
import cn.com.wellevia.module.mine.ui.activity.SettingActivity_MembersInjector;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.module.mine.ui.activity.WriteQqActivity;
import cn.com.wellevia.module.mine.ui.activity.WriteQqActivity_MembersInjector;
import cn.com.wellevia.module.mine.ui.fragment.MineFragment;
import cn.com.wellevia.module.mine.ui.fragment.MineFragment_MembersInjector;
import cn.com.wellevia.ui.MainActivity;

import com.norrivio.baselib.net.di.NetWorkModule;
import com.norrivio.baselib.net.di.NetWorkModule_ProvideInterceptorsFactory;
import com.norrivio.baselib.net.di.NetWorkModule_ProvideOkHttpClientFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The unchecked and raw warnings come from casting Object-typed memo fields and SwitchingProvider
 * results to concrete types, and from the raw Provider casts used when filling the ViewModel
 * factory map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerQwkApplication_HiltComponents_ApplicationC extends QwkApplication_HiltComponents.ApplicationC {
  // Every RepositoryModule provider call below receives this instance; build() supplies a fresh
  // default when the builder was not given one.
  private final RepositoryModule repositoryModule;

  // Source of the Application instance; build() refuses to proceed without it.
  private final ApplicationContextModule applicationContextModule;

  // Each volatile Object memo field starts as its own MemoizedSentinel and is replaced by the real
  // instance on first use. The sentinel also serves as that field's lock, so different bindings
  // never block one another, and volatile makes the finished object visible to other threads.
  private volatile Object interceptors = new MemoizedSentinel();

  private volatile Object okHttpClient = new MemoizedSentinel();

  // One Retrofit is shared by all four services, so every service goes through the same OkHttp
  // client and interceptors.
  private volatile Object retrofit = new MemoizedSentinel();

  private volatile Object mineService = new MemoizedSentinel();

  private volatile Object dynamicService = new MemoizedSentinel();

  private volatile Object homeService = new MemoizedSentinel();

  private volatile Object homeRepository = new MemoizedSentinel();

  private volatile Object dynamicRepository = new MemoizedSentinel();

  private volatile Object commonService = new MemoizedSentinel();

  // Provider fields are filled lazily without locking. A race can create two SwitchingProvider
  // objects, but both delegate to the same memoized getter or module call, so the objects they
  // provide do not differ.
  private volatile Provider<HomeRepositoryImpl> homeRepositoryProvider;

  private volatile Provider<Application> applicationProvider;

  private volatile Provider<DynamicService> dynamicServiceProvider;

  private volatile Provider<DynamicRepositoryImpl> dynamicRepositoryProvider;

  // Only stores the modules; no network or service object is created until a getter first asks for
  // it.
  private DaggerQwkApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.repositoryModule = repositoryModuleParam;
    this.applicationContextModule = applicationContextModuleParam;

  }

  // Components are created only through this builder, because the constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws a NullPointerException on null, so a null module fails here rather
      // than at build time.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder netWorkModule(NetWorkModule netWorkModule) {
      // The argument is only null-checked. NetWorkModule's providers are called statically in this
      // class, so no instance is kept.
      Preconditions.checkNotNull(netWorkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(
        com.tencent.qcloud.net.RepositoryModule repositoryModule) {
      // The overload is selected by the parameter's RepositoryModule type. That instance is
      // null-checked and dropped, and it does not replace the repositoryModule field.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public QwkApplication_HiltComponents.ApplicationC build() {
      // Throws an IllegalStateException when applicationContextModule() was never called, since
      // the Application binding has no default.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // RepositoryModule may be omitted; a default instance is made here so the provider calls
      // never receive null.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerQwkApplication_HiltComponents_ApplicationC(applicationContextModule, repositoryModule);
    }
  }

  // Double-checked lazy creation: read the volatile field once, and if it still holds the
  // sentinel, lock on that sentinel and re-read, because another thread may have finished in the
  // meantime. reentrantCheck throws if a recursive call during creation already stored a different
  // instance; otherwise it returns the new value to store.
  private ArrayList<Interceptor> getInterceptors() {
    Object local = interceptors;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = interceptors;
        if (local instanceof MemoizedSentinel) {
          local = NetWorkModule_ProvideInterceptorsFactory.provideInterceptors();
          interceptors = DoubleCheck.reentrantCheck(interceptors, local);
        }
      }
    }
    return (ArrayList<Interceptor>) local;
  }

  // Calling getInterceptors() inside the lock forces the interceptor list to exist first, so the
  // client is always built from the single memoized list.
  private OkHttpClient getOkHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = NetWorkModule_ProvideOkHttpClientFactory.provideOkHttpClient(getInterceptors());
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  // Depends on getOkHttpClient(), so the first Retrofit request also creates the interceptors and
  // client: three objects built in one chain.
  private Retrofit getRetrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideRetrofitFactory.provideRetrofit(repositoryModule, getOkHttpClient());
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  // This one MineService instance is injected into the login, register-success, setting and QQ
  // activities.
  private MineService getMineService() {
    Object local = mineService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = mineService;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideMineServiceFactory.provideMineService(repositoryModule, getRetrofit());
          mineService = DoubleCheck.reentrantCheck(mineService, local);
        }
      }
    }
    return (MineService) local;
  }

  // DynamicService reaches consumers three ways: direct field injection, SwitchingProvider id 2,
  // and as the input to getDynamicRepository(). All three see the same instance.
  private DynamicService getDynamicService() {
    Object local = dynamicService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dynamicService;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideDynamicServiceFactory.provideDynamicService(repositoryModule, getRetrofit());
          dynamicService = DoubleCheck.reentrantCheck(dynamicService, local);
        }
      }
    }
    return (DynamicService) local;
  }

  private HomeService getHomeService() {
    Object local = homeService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = homeService;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideHomeServiceFactory.provideHomeService(repositoryModule, getRetrofit());
          homeService = DoubleCheck.reentrantCheck(homeService, local);
        }
      }
    }
    return (HomeService) local;
  }

  // Built from getHomeService(), so the first repository request also creates HomeService,
  // Retrofit and the client if they do not exist yet.
  private HomeRepositoryImpl getHomeRepository() {
    Object local = homeRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = homeRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(repositoryModule, getHomeService());
          homeRepository = DoubleCheck.reentrantCheck(homeRepository, local);
        }
      }
    }
    return (HomeRepositoryImpl) local;
  }

  // Hands out a Provider, not the repository, so HomeViewModel's factory can defer creating the
  // repository until its get() is called. Id 0 refers to the outer SwitchingProvider's cases.
  private Provider<HomeRepositoryImpl> getHomeRepositoryProvider() {
    Object local = homeRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      homeRepositoryProvider = (Provider<HomeRepositoryImpl>) local;
    }
    return (Provider<HomeRepositoryImpl>) local;
  }

  // Id 1 in the outer SwitchingProvider returns the Application from applicationContextModule on
  // every get().
  private Provider<Application> getApplicationProvider() {
    Object local = applicationProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      applicationProvider = (Provider<Application>) local;
    }
    return (Provider<Application>) local;
  }

  // Id 2 routes to the memoized getDynamicService(), so repeated get() calls return one instance.
  private Provider<DynamicService> getDynamicServiceProvider() {
    Object local = dynamicServiceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      dynamicServiceProvider = (Provider<DynamicService>) local;
    }
    return (Provider<DynamicService>) local;
  }

  // Same locking pattern as the other memo getters, built from getDynamicService(); the repository
  // and QuestionViewModel's factory therefore share one service.
  private DynamicRepositoryImpl getDynamicRepository() {
    Object local = dynamicRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dynamicRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideDynamicRepositoryFactory.provideDynamicRepository(repositoryModule, getDynamicService());
          dynamicRepository = DoubleCheck.reentrantCheck(dynamicRepository, local);
        }
      }
    }
    return (DynamicRepositoryImpl) local;
  }

  // Id 3 routes to the memoized getDynamicRepository() and feeds WorkViewModel's factory.
  private Provider<DynamicRepositoryImpl> getDynamicRepositoryProvider() {
    Object local = dynamicRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(3);
      dynamicRepositoryProvider = (Provider<DynamicRepositoryImpl>) local;
    }
    return (Provider<DynamicRepositoryImpl>) local;
  }

  // Used only by MineFragment injection; it is created on the first such injection and reused
  // afterwards.
  private CommonService getCommonService() {
    Object local = commonService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = commonService;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideCommonServiceFactory.provideCommonService(repositoryModule, getRetrofit());
          commonService = DoubleCheck.reentrantCheck(commonService, local);
        }
      }
    }
    return (CommonService) local;
  }

  // The application class has no injected members here, so this does nothing.
  @Override
  public void injectQwkApplication(QwkApplication qwkApplication) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build creates a separate retained component with
    // its own ScoreModule.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Collects the Service with a null check; build() throws if service() was never called.
  private final class ServiceCBuilder implements QwkApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public QwkApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  // Has no bindings of its own; the service parameter is accepted but not stored.
  private final class ServiceCImpl extends QwkApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }

  private final class ActivityRetainedCBuilder implements QwkApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public QwkApplication_HiltComponents.ActivityRetainedC build() {
      // A new ScoreModule per retained component means the score providers below read from that
      // component's module, not a shared one.
      return new ActivityRetainedCImpl(new ScoreModule());
    }
  }

  private final class ActivityRetainedCImpl extends QwkApplication_HiltComponents.ActivityRetainedC {
    private final ScoreModule scoreModule;

    /**
     * These score providers are not memoized: each get() calls the ScoreModule method again.
     */
    private volatile Provider<Map<String, String>> scoreMapProvider;

    private volatile Provider<List<String>> scoresProvider;

    private ActivityRetainedCImpl(ScoreModule scoreModuleParam) {
      this.scoreModule = scoreModuleParam;

    }

    /**
     * Id 0 in the retained component's own SwitchingProvider, which is a different class from the
     * outer one, so id 0 here means the score map.
     */
    private Provider<Map<String, String>> getScoreMapProvider() {
      Object local = scoreMapProvider;
      if (local == null) {
        local = new SwitchingProvider<>(0);
        scoreMapProvider = (Provider<Map<String, String>>) local;
      }
      return (Provider<Map<String, String>>) local;
    }

    /**
     * Id 1 in the retained component's SwitchingProvider maps to the score list.
     */
    private Provider<List<String>> getScoresProvider() {
      Object local = scoresProvider;
      if (local == null) {
        local = new SwitchingProvider<>(1);
        scoresProvider = (Provider<List<String>>) local;
      }
      return (Provider<List<String>>) local;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity gets a fresh ActivityCBuilder tied to this retained component, so its
      // ViewModels reach this component's score providers.
      return new ActivityCBuilder();
    }

    private final class ActivityCBuilder implements QwkApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // A null Activity fails immediately, and build() throws if activity() was never called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public QwkApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Holds one Activity and lazily built SwitchingProviders for the four ViewModel assisted
     * factories; each factory object is made anew whenever its provider's get() runs.
     */
    private final class ActivityCImpl extends QwkApplication_HiltComponents.ActivityC {
      private final Activity activity;

      private volatile Provider<HomeViewModel_AssistedFactory> homeViewModelFactoryProvider;

      private volatile Provider<QuestionViewModel_AssistedFactory> questionViewModelFactoryProvider;

      private volatile Provider<cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory> learnspaceQuestionViewModelFactoryProvider;

      private volatile Provider<WorkViewModel_AssistedFactory> workViewModelFactoryProvider;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * Passes Providers rather than instances, so creating this factory builds no repository;
       * HomeRepositoryImpl appears only when the factory calls get() on the provider.
       */
      private HomeViewModel_AssistedFactory getHomeViewModelFactory() {
        return HomeViewModel_AssistedFactory_Factory.newInstance(DaggerQwkApplication_HiltComponents_ApplicationC.this.getHomeRepositoryProvider(), DaggerQwkApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      /**
       * Id 0 in this activity-level SwitchingProvider means the HomeViewModel factory. Ids are
       * numbered separately in each nested SwitchingProvider class.
       */
      private Provider<HomeViewModel_AssistedFactory> getHomeViewModelFactoryProvider() {
        Object local = homeViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          homeViewModelFactoryProvider = (Provider<HomeViewModel_AssistedFactory>) local;
        }
        return (Provider<HomeViewModel_AssistedFactory>) local;
      }

      /**
       * Receives the DynamicService provider directly rather than a repository; WorkViewModel's
       * factory uses the repository instead.
       */
      private QuestionViewModel_AssistedFactory getQuestionViewModelFactory() {
        return QuestionViewModel_AssistedFactory_Factory.newInstance(DaggerQwkApplication_HiltComponents_ApplicationC.this.getDynamicServiceProvider(), DaggerQwkApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<QuestionViewModel_AssistedFactory> getQuestionViewModelFactoryProvider(
          ) {
        Object local = questionViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          questionViewModelFactoryProvider = (Provider<QuestionViewModel_AssistedFactory>) local;
        }
        return (Provider<QuestionViewModel_AssistedFactory>) local;
      }

      /**
       * The only factory that mixes scopes: the Application provider comes from the outer
       * component, and the two score providers come from the enclosing retained component.
       */
      private cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory getLearnspaceQuestionViewModelFactory(
          ) {
        return cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory_Factory.newInstance(DaggerQwkApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), getScoreMapProvider(), getScoresProvider());
      }

      private Provider<cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory> getLearnspaceQuestionViewModelFactoryProvider(
          ) {
        Object local = learnspaceQuestionViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          learnspaceQuestionViewModelFactoryProvider = (Provider<cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory>) local;
        }
        return (Provider<cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory>) local;
      }

      private WorkViewModel_AssistedFactory getWorkViewModelFactory() {
        return WorkViewModel_AssistedFactory_Factory.newInstance(DaggerQwkApplication_HiltComponents_ApplicationC.this.getDynamicRepositoryProvider(), DaggerQwkApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      /**
       * Id 3 here maps to the WorkViewModel factory, which is unrelated to id 3 in the outer
       * SwitchingProvider.
       */
      private Provider<WorkViewModel_AssistedFactory> getWorkViewModelFactoryProvider() {
        Object local = workViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          workViewModelFactoryProvider = (Provider<WorkViewModel_AssistedFactory>) local;
        }
        return (Provider<WorkViewModel_AssistedFactory>) local;
      }

      /**
       * Keys are fully qualified ViewModel class names, so the two QuestionViewModel classes in
       * different packages get separate entries. The raw Provider casts are needed because a
       * Provider of a concrete assisted factory type does not convert to the wildcard type. The
       * map is rebuilt on each call; for example, looking up the HomeViewModel key yields
       * SwitchingProvider(0), whose get() runs getHomeViewModelFactory().
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelFactoryMap(
          ) {
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(4).put("cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel", (Provider) getHomeViewModelFactoryProvider()).put("cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionViewModel", (Provider) getQuestionViewModelFactoryProvider()).put("cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel", (Provider) getLearnspaceQuestionViewModelFactoryProvider()).put("cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel", (Provider) getWorkViewModelFactoryProvider()).build();
      }

      /**
       * Combines this activity, the Application and the four-entry map into the
       * ViewModelProvider.Factory; a new factory is built on every call.
       */
      private ViewModelProvider.Factory getActivityViewModelFactoryProvider() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerQwkApplication_HiltComponents_ApplicationC.this.applicationContextModule), getViewModelFactoryMap());
      }

      @Override
      public void injectNewUserLoginActivity(NewUserLoginActivity activity) {
        // Delegates to the private helper that sets the MineService field.
        injectNewUserLoginActivity2(activity);
      }

      /**
       * MainActivity, QuestionActivity, TryActivity and UserInfoActivity have no injected members
       * in this component, so their inject methods are empty.
       */
      @Override
      public void injectMainActivity(MainActivity activity) {
      }

      @Override
      public void injectQuestionActivity(QuestionActivity activity) {
      }

      @Override
      public void injectQuestionInfoActivity(QuestionInfoActivity activity) {
        injectQuestionInfoActivity2(activity);
      }

      @Override
      public void injectRegisterSuccessActivity(RegisterSuccessActivity activity) {
        injectRegisterSuccessActivity2(activity);
      }

      @Override
      public void injectSettingActivity(SettingActivity activity) {
        injectSettingActivity2(activity);
      }

      @Override
      public void injectTryActivity(TryActivity activity) {
      }

      @Override
      public void injectUserInfoActivity(UserInfoActivity activity) {
      }

      @Override
      public void injectWriteQqActivity(WriteQqActivity activity) {
        injectWriteQqActivity2(activity);
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // The set always holds exactly one factory, the one built for this activity.
        return Collections.<ViewModelProvider.Factory>singleton(getActivityViewModelFactoryProvider());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      private NewUserLoginActivity injectNewUserLoginActivity2(NewUserLoginActivity instance) {
        // Uses the application-scoped MineService, so every activity receiving it shares one
        // instance.
        NewUserLoginActivity_MembersInjector.injectApi(instance, getMineService());
        return instance;
      }

      private QuestionInfoActivity injectQuestionInfoActivity2(QuestionInfoActivity instance) {
        // The same DynamicService instance that RecommendFragment and the outer provider id 2 hand
        // out.
        QuestionInfoActivity_MembersInjector.injectApi(instance, getDynamicService());
        return instance;
      }

      private RegisterSuccessActivity injectRegisterSuccessActivity2(RegisterSuccessActivity instance) {
        RegisterSuccessActivity_MembersInjector.injectApi(instance, getMineService());
        return instance;
      }

      private SettingActivity injectSettingActivity2(SettingActivity instance) {
        // SettingActivity's field is set via injectService rather than injectApi, but the value is
        // still the shared MineService.
        SettingActivity_MembersInjector.injectService(instance, getMineService());
        return instance;
      }

      private WriteQqActivity injectWriteQqActivity2(WriteQqActivity instance) {
        WriteQqActivity_MembersInjector.injectApi(instance, getMineService());
        return instance;
      }

      /**
       * One class serves all four ViewModel factory bindings, chosen by the id fixed at
       * construction. An id outside 0 to 3 throws AssertionError in get(), not in the constructor.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel_AssistedFactory 
            return (T) getHomeViewModelFactory();

            case 1: // cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionViewModel_AssistedFactory 
            return (T) getQuestionViewModelFactory();

            case 2: // cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel_AssistedFactory 
            return (T) getLearnspaceQuestionViewModelFactory();

            case 3: // cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel_AssistedFactory 
            return (T) getWorkViewModelFactory();

            default: throw new AssertionError(id);
          }
        }
      }

      private final class FragmentCBuilder implements QwkApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Rejects a null Fragment; build() throws if fragment() was never called.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public QwkApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      private final class ViewCBuilder implements QwkApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          // Null Views are rejected; build() throws when view() was not called first.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public QwkApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Wraps one Fragment and reaches back into the enclosing activity and application components
       * for ViewModel factories and services.
       */
      private final class FragmentCImpl extends QwkApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        /**
         * HomeFragment, QuestionFragment and WorkFragment have no injected members, so these
         * methods do nothing.
         */
        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public void injectQuestionFragment(QuestionFragment fragment) {
        }

        @Override
        public void injectRecommendFragment(RecommendFragment fragment) {
          injectRecommendFragment2(fragment);
        }

        @Override
        public void injectWorkFragment(WorkFragment fragment) {
        }

        @Override
        public void injectMineFragment(MineFragment fragment) {
          injectMineFragment2(fragment);
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // The set always contains exactly one factory, built for this fragment.
          return Collections.<ViewModelProvider.Factory>singleton(getFragmentViewModelFactoryProvider());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        private ViewModelProvider.Factory getFragmentViewModelFactoryProvider() {
          // Reuses the enclosing activity's factory map, so a fragment resolves the same four
          // ViewModel class names as its activity. Its factory is keyed to the fragment rather
          // than the activity.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerQwkApplication_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.getViewModelFactoryMap());
        }

        private RecommendFragment injectRecommendFragment2(RecommendFragment instance) {
          // Receives the same application-scoped DynamicService used by QuestionInfoActivity.
          RecommendFragment_MembersInjector.injectApi(instance, getDynamicService());
          return instance;
        }

        private MineFragment injectMineFragment2(MineFragment instance) {
          // First injection of a MineFragment triggers creation of CommonService, and of Retrofit
          // and the client if needed.
          MineFragment_MembersInjector.injectCommonService(instance, getCommonService());
          return instance;
        }

        private final class ViewWithFragmentCBuilder implements QwkApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            // A null View is refused; build() throws when view() was skipped.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public QwkApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Has no bindings; the view is null-checked by its builder but not stored here.
         */
        private final class ViewWithFragmentCImpl extends QwkApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }

      /**
       * Like ViewWithFragmentCImpl, this component exposes nothing and drops its view argument.
       */
      private final class ViewCImpl extends QwkApplication_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }
    }

    /**
     * Retained-level switcher: id 0 gives the score map and id 1 the score list. Neither result is
     * cached, so each get() calls the ScoreModule method again.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // cn.com.wellevia.module.learnspace.dragger.ScoreModule_ProvideScoreMapFactory 
          return (T) ScoreModule_ProvideScoreMapFactory.provideScoreMap(scoreModule);

          case 1: // cn.com.wellevia.module.learnspace.dragger.ScoreModule_ProvideScoresFactory 
          return (T) ScoreModule_ProvideScoresFactory.provideScores(scoreModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Application-level switcher. Ids 0, 2 and 3 go through memoized getters, so repeated get()
  // calls return one instance, while id 1 reads the Application from the module. Any other id
  // throws AssertionError.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // cn.com.wellevia.module.head.api.HomeRepositoryImpl 
        return (T) getHomeRepository();

        case 1: // android.app.Application 
        return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);

        case 2: // cn.com.wellevia.module.dynamics.api.DynamicService 
        return (T) getDynamicService();

        case 3: // cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl 
        return (T) getDynamicRepository();

        default: throw new AssertionError(id);
      }
    }
  }
}
