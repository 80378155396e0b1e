/*
 * Builds and caches the objects the login code needs, and supplies a login service to LoginInfo
 * objects. Each getter creates its object at most once per component, using double-checked locking
 * on a sentinel. Each getter takes its dependency from the getter below it, so the first inject
 * call builds the interceptors, then the OkHttpClient, then Retrofit, then the LoginService. Later
 * calls reuse the cached instances, so every LoginInfo injected by one component shares the same
 * service and client.
 */
package cn.com.wellevia.module.login;

import cn.com.wellevia.di.RepositoryModule;
import cn.com.wellevia.di.RepositoryModule_ProvideLoginServiceFactory;
import cn.com.wellevia.di.RepositoryModule_ProvideRetrofitFactory;

import com.norrivio.baselib.net.di.NetWorkModule;
import com.norrivio.baselib.net.di.NetWorkModule_ProvideInterceptorsFactory;
import com.norrivio.baselib.net.di.NetWorkModule_ProvideOkHttpClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerLoginManagerComponent implements LoginManagerComponent {
  private final RepositoryModule repositoryModule;

  /**
   * Each holder starts as its own MemoizedSentinel. While it still holds that sentinel, the value
   * has not been built, and the same sentinel object serves as the lock for the first build.
   */
  private volatile Object interceptors = new MemoizedSentinel();

  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object retrofit = new MemoizedSentinel();

  private volatile Object loginService = new MemoizedSentinel();

  private DaggerLoginManagerComponent(RepositoryModule repositoryModuleParam) {
    this.repositoryModule = repositoryModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LoginManagerComponent create() {
    return new Builder().build();
  }

  private ArrayList<Interceptor> getInterceptors() {
    Object localInstance = interceptors;
    // The fast path reads the volatile field once. Only while it is still the sentinel does the
    // thread lock and read it again, so a thread that lost the race returns the value another
    // thread stored.
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = interceptors;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetWorkModule_ProvideInterceptorsFactory.provideInterceptors();
          // reentrantCheck stores the new value, but throws if the provider call re-entered this
          // getter and already filled the field with a different object.
          interceptors = DoubleCheck.reentrantCheck(interceptors, localInstance);
        }
      }
    }
    return (ArrayList<Interceptor>) localInstance;
  }

  private OkHttpClient getOkHttpClient() {
    Object localInstance = okHttpClient;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = okHttpClient;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance =
              NetWorkModule_ProvideOkHttpClientFactory.provideOkHttpClient(getInterceptors());
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, localInstance);
        }
      }
    }
    return (OkHttpClient) localInstance;
  }

  private Retrofit getRetrofit() {
    Object localInstance = retrofit;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = retrofit;
        if (localInstance instanceof MemoizedSentinel) {
          // Retrofit is built by the builder's RepositoryModule on top of the cached OkHttpClient,
          // so all services from this component share one client.
          localInstance = RepositoryModule_ProvideRetrofitFactory.provideRetrofit(repositoryModule, getOkHttpClient());
          retrofit = DoubleCheck.reentrantCheck(retrofit, localInstance);
        }
      }
    }
    return (Retrofit) localInstance;
  }

  private LoginService getLoginService() {
    Object localInstance = loginService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = loginService;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = RepositoryModule_ProvideLoginServiceFactory.provideLoginService(repositoryModule, getRetrofit());
          loginService = DoubleCheck.reentrantCheck(loginService, localInstance);
        }
      }
    }
    return (LoginService) localInstance;
  }

  @Override
  public void inject(LoginInfo loginInfo) {
    injectLoginInfo(loginInfo);
  }

  private LoginInfo injectLoginInfo(LoginInfo instance) {
    // Sets the service on LoginInfo; on the first call this triggers the whole lazy build chain.
    LoginInfo_MembersInjector.injectService(instance, getLoginService());
    return instance;
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private Builder() {
    }

    @Deprecated
    public Builder netWorkModule(NetWorkModule netWorkModule) {
      Preconditions.checkNotNull(netWorkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public LoginManagerComponent build() {
      // Without an explicit RepositoryModule, build falls back to a default-constructed one, which
      // is what lets create() work with no arguments.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerLoginManagerComponent(repositoryModule);
    }
  }
}
