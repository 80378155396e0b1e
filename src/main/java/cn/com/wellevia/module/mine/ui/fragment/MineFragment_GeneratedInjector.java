/*
 * Declares the one method through which a MineFragment receives its injected dependencies.
 */
package cn.com.wellevia.module.mine.ui.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
