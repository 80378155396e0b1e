/*
 * Declares the single hook through which a NewUserLoginActivity receives its injected members.
 */
package cn.com.wellevia.module.common.ui.activity;

public interface NewUserLoginActivity_GeneratedInjector {
  void injectNewUserLoginActivity(NewUserLoginActivity newUserLoginActivity);
}
