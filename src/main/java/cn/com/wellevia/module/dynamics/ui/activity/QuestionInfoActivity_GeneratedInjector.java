package cn.com.wellevia.module.dynamics.ui.activity;

/**
 * Declares the method a Dagger component calls to inject members into a QuestionInfoActivity.
 */
public interface QuestionInfoActivity_GeneratedInjector {
  void injectQuestionInfoActivity(QuestionInfoActivity questionInfoActivity);
}
