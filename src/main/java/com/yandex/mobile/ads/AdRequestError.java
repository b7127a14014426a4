/*
 * Immutable pair built by HtmlWebView when the web view reports a load error; code is the web
 * view's error code, and description may be null.
 */
package com.yandex.mobile.ads;

import fgl.android.support.annotation.Nullable;

/**
 * Why an ad failed to load: the web view's error code and its description.
 */
public final class AdRequestError {

    private final int code;
    @Nullable
    private final String description;

    public AdRequestError(int code, @Nullable String description) {
        this.code = code;
        this.description = description;
    }

    public final int getCode() {
        return code;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }
}
