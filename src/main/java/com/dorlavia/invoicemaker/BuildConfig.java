package com.dorlavia.invoicemaker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dorlavia.invoicemaker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 128;
    public static final String VERSION_NAME = "88.1.0.2";
}
