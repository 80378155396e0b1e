/*
 * Dagger entry point that injects a SettingActivity's dependencies.
 */
package cn.com.wellevia.module.mine.ui.activity;

@SuppressWarnings("all")
public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
