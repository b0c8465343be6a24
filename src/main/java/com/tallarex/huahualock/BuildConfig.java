package com.tallarex.huahualock;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tallarex.huahualock";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20003;
  public static final String VERSION_NAME = "2.0.3";
}
