/*
 * Interface with a single method that takes a TryActivity instance; implementors supply the body.
 */
package cn.com.wellevia;

public interface TryActivity_GeneratedInjector {
  void injectTryActivity(TryActivity tryActivity);
}
