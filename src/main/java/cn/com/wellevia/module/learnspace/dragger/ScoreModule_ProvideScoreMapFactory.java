/*
 * Factory that yields the module's label-to-value map. get() and the static provideScoreMap both
 * go through the module's provideScoreMap and pass the result through a null check that throws
 * with a fixed message. create() only wraps the module it is given.
 */
package cn.com.wellevia.module.learnspace.dragger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ScoreModule_ProvideScoreMapFactory implements Factory<Map<String, String>> {
  private final ScoreModule module;

  public ScoreModule_ProvideScoreMapFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return provideScoreMap(module);
  }

  public static ScoreModule_ProvideScoreMapFactory create(ScoreModule module) {
    return new ScoreModule_ProvideScoreMapFactory(module);
  }

  /**
   * Static entry point that can be used without a factory instance; a null return from the module
   * fails here instead of reaching the caller.
   */
  public static Map<String, String> provideScoreMap(ScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideScoreMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
