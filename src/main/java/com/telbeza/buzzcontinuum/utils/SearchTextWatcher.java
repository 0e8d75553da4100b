package com.telbeza.buzzcontinuum.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs startSearch with the trimmed text after every change, or closeSearch once the text is blank.
 */
public abstract class SearchTextWatcher implements TextWatcher {

    public abstract void startSearch(String query);

    public abstract void closeSearch();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString().trim();
        if (query.isEmpty()) {
            closeSearch();
        } else {
            startSearch(query);
        }
    }
}
