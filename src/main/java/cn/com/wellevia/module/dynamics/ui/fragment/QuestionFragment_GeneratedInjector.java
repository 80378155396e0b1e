/*
 * Declares the injection entry point that Hilt_QuestionFragment calls through its component.
 */
package cn.com.wellevia.module.dynamics.ui.fragment;

public interface QuestionFragment_GeneratedInjector {
  void injectQuestionFragment(QuestionFragment questionFragment);
}
