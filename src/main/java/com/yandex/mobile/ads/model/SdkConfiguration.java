/*
 * Its fixed serialVersionUID keeps files stored by ConfigurationStorage readable after
 * recompiling.
 */
package com.yandex.mobile.ads.model;

import java.io.Serializable;

/**
 * The SDK's configuration, as ConfigManager keeps it.
 */
public class SdkConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;
}
