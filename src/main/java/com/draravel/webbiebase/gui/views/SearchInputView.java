/*
 * Inflates the search field and the sort button into this horizontal layout. Both the keyboard's
 * search action and a tap on a suggestion become one callback that gets the trimmed query. The
 * sort listener and the suggestion adapter go straight to the inflated views, and setText only
 * fills the field.
 */
package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.draravel.webbiebase.R;

import java.util.function.Consumer;

/**
 * The search screen's header: the search field, with suggestions, and the sort button.
 */
public class SearchInputView extends LinearLayout {

    private final WebbieAutoCompleteTextView input;
    private Consumer<String> onSearchListener;

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_searchinput, this, true);
        input = findViewById(R.id.view_search_input_text_input);
        input.setOnEditorActionListener((view, actionId, event) -> {
            // A hardware Enter arrives with a KeyEvent instead of the search action id; only its
            // key-down event is taken.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        // The field takes the chosen suggestion's text before this listener runs, so the search
        // uses that text.
        input.setOnItemClickListener((parent, view, position, id) -> search());
    }

    private void search() {
        // Closes the suggestion dropdown before the listener runs, so it does not stay over the
        // results.
        input.dismissDropDown();
        if (onSearchListener != null) {
            onSearchListener.accept(getText());
        }
    }

    public String getText() {
        // Leading and trailing spaces are cut; input of only spaces gives an empty string, which
        // still reaches the listener.
        return input.getText().toString().trim();
    }

    public void setText(String text) {
        input.setText(text);
    }

    /**
     * Told the query when the user submits it (the keyboard's search key or a suggestion).
     */
    public void setOnSearchListener(Consumer<String> listener) {
        this.onSearchListener = listener;
    }

    public void setOnSortListener(OnClickListener listener) {
        findViewById(R.id.view_search_input_sort).setOnClickListener(listener);
    }

    public void setSuggestionsAdapter(ArrayAdapter<String> adapter) {
        input.setAdapter(adapter);
    }
}
