/*
 * Hilt entry point installed in the activity component, declaring the method through which Hilt
 * injects the dependencies of a QuestionActivity.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = QuestionActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuestionActivity_GeneratedInjector {
  void injectQuestionActivity(QuestionActivity questionActivity);
}
