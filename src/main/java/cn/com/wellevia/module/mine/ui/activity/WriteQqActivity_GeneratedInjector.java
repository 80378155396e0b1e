/*
 * Hilt entry point in the activity component; its injectWriteQqActivity fills WriteQqActivity's
 * injected members, using WriteQqActivity_MembersInjector to set them.
 */
package cn.com.wellevia.module.mine.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WriteQqActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WriteQqActivity_GeneratedInjector {
  void injectWriteQqActivity(WriteQqActivity writeQqActivity);
}
