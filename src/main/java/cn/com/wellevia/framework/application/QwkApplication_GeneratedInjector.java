/*
 * Declares the injection method a component implements for QwkApplication.
 */
package cn.com.wellevia.framework.application;

public interface QwkApplication_GeneratedInjector {
  void injectQwkApplication(QwkApplication qwkApplication);
}
