package cn.com.wellevia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.wellevia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20668;
  public static final String VERSION_NAME = "2.10.5";
}
