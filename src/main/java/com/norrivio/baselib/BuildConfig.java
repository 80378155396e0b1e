package com.norrivio.baselib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norrivio.baselib";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final Integer env = 2;
  // Field from build type: release
  public static final Integer test = 0;
}
