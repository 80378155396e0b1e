/*
 * Declares one method that injects dependencies into a MainActivity instance.
 */
package cn.com.wellevia.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
