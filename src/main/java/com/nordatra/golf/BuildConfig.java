package com.nordatra.golf;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nordatra.golf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "freeProduction";
  public static final int VERSION_CODE = 1249;
  public static final String VERSION_NAME = "19.4.0";
  // Fields from product flavor: free
  public static final String FLAVOR_pricing = "free";
  // Fields from product flavor: production
  public static final String FLAVOR_env = "production";
}
