/*
 * Dagger entry point that injects a RegisterSuccessActivity's dependencies.
 */
package cn.com.wellevia.module.mine.ui.activity;

@SuppressWarnings("all")
public interface RegisterSuccessActivity_GeneratedInjector {
  void injectRegisterSuccessActivity(RegisterSuccessActivity registerSuccessActivity);
}
