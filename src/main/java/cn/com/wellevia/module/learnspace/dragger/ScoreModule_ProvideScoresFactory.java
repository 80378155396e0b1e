/*
 * Factory that yields the module's score label list by calling provideScores on the held module
 * and rejecting a null result through Preconditions. create() builds an instance around the module
 * it is given.
 */
package cn.com.wellevia.module.learnspace.dragger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ScoreModule_ProvideScoresFactory implements Factory<List<String>> {
  private final ScoreModule module;

  public ScoreModule_ProvideScoresFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideScores(module);
  }

  public static ScoreModule_ProvideScoresFactory create(ScoreModule module) {
    return new ScoreModule_ProvideScoresFactory(module);
  }

  /**
   * Static form of get(); it throws with the fixed message if the module returns null.
   */
  public static List<String> provideScores(ScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideScores(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
