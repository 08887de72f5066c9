/*
 * Provides recent search suggestions and stores only past queries, under an authority that the
 * manifest declaration must match.
 */
package com.obdafen.boighor.utils;

import android.content.SearchRecentSuggestionsProvider;

public class SuggestionsProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "com.obdafen.boighor";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SuggestionsProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
