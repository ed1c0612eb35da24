/*
 * Parses the text as HTML through Html.fromHtml, returning styled spans for a TextView.
 */
package com.brivivia.sdk.common.utils;

import android.text.Html;

/**
 * Text shown with its markup (colours, line breaks) applied.
 */
public class TextUtil {

    public static CharSequence formatText(String text) {
        return Html.fromHtml(text);
    }
}
