/*
 * A single shared instance, made when the class loads; showRealNameEntry reads false until
 * something sets it.
 */
package com.brivivia.sdk.common.config;

/**
 * The SDK's settings, filled from the app settings the backend hands out.
 */
public class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();

    public boolean showRealNameEntry;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
