package com.n4.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.posapp";
  public static final String BUILD_TYPE = "jenkins";
  public static final String FLAVOR = "arm7native";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "0.1.0.214";
}
