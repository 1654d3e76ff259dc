package com.quatetro.newradio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quatetro.newradio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 11078;
  public static final String VERSION_NAME = "2.0.78";
  public static final String BASE_URL = "https://api.station.example";
  public static final String YANDEX_API_KEY = "YOUR_YANDEX_API_KEY";
}
