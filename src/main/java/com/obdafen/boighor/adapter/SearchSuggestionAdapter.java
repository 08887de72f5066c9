/*
 * Binds a cursor of suggestions to framework one-line rows, reading each row's text from the
 * SUGGEST_COLUMN_TEXT_1 column. getSuggestionText reads the same column at a given position
 * through the shared static helper.
 */
package com.obdafen.boighor.adapter;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Rows of the recent-search suggestions cursor (SearchRecentSuggestionsProvider), one query text
 * each.
 */
public class SearchSuggestionAdapter extends CursorAdapter {

    public SearchSuggestionAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The framework simple_list_item_1 layout holds a TextView with the id android.R.id.text1,
        // which bindView fills.
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(text(cursor));
    }

    /**
     * The query text of the suggestion at position.
     */
    public String getSuggestionText(int position) {
        Cursor cursor = getCursor();
        // This moves the adapter's own cursor, which stays at the new position afterward. The
        // result of moveToPosition is not checked.
        cursor.moveToPosition(position);
        return text(cursor);
    }

    private static String text(Cursor cursor) {
        // getColumnIndexOrThrow throws an IllegalArgumentException when the cursor has no such
        // column.
        return cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1));
    }
}
