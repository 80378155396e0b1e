/*
 * Declares the single call through which a component injects a HomeFragment's dependencies.
 */
package cn.com.wellevia.module.head.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
