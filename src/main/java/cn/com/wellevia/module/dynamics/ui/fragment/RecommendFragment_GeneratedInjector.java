/*
 * Declares the injection entry point that Hilt_RecommendFragment calls through its component.
 */
package cn.com.wellevia.module.dynamics.ui.fragment;

public interface RecommendFragment_GeneratedInjector {
  void injectRecommendFragment(RecommendFragment recommendFragment);
}
