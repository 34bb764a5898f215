package com.tallaren.superapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tallaren.superapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "international";
  public static final int VERSION_CODE = 187;
  public static final String VERSION_NAME = "1.3.4";
  public static final String KEY_XXTEA = "YOUR_XXTEA_KEY";
  public static final boolean IS_TIMOR = false;
}
