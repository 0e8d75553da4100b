package com.telbeza.buzzcontinuum;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telbeza.buzzcontinuum";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 31;

  public static final String VERSION_NAME = "1.9.20250225.1";

  public static final String GOOGLE_PLACE_KEY = "YOUR_GOOGLE_PLACE_KEY";

  public static final String TWILIO_ACCESS_TOKEN = "YOUR_TWILIO_ACCESS_TOKEN";
}
