/*
 * Declares the injection entry point that Hilt_WorkFragment calls through its component.
 */
package cn.com.wellevia.module.dynamics.ui.fragment;

public interface WorkFragment_GeneratedInjector {
  void injectWorkFragment(WorkFragment workFragment);
}
