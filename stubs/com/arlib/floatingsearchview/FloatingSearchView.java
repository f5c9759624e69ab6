// Stand-in for FloatingSearchView (com.github.arimorty:floatingsearchview needs the pre-AndroidX support library): a search bar that reports queries and focus and lists suggestions.
package com.arlib.floatingsearchview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

public class FloatingSearchView extends FrameLayout {

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    public interface OnLeftMenuClickListener {
        void onMenuOpened();

        void onMenuClosed();
    }

    public interface OnMenuItemClickListener {
        void onActionMenuItemSelected(MenuItem item);
    }

    public interface OnBindSuggestionCallback {
        void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView,
                SearchSuggestion item, int itemPosition);
    }

    private final ImageView leftAction;
    private final ProgressBar searchProgress;
    private final EditText searchInput;
    private final LinearLayout suggestionsList;

    private OnSearchListener searchListener;
    private OnQueryChangeListener queryListener;
    private OnFocusChangeListener focusListener;
    private OnLeftMenuClickListener leftMenuListener;
    private OnMenuItemClickListener menuItemListener;
    private OnBindSuggestionCallback bindSuggestionCallback;

    private boolean isFocused;
    private boolean menuOpen;
    private boolean skipTextChangeEvent;
    private String oldQuery = "";

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach FrameLayout only. The library's floatingSearch_* attributes are never
     * read, so the hint is always "Search".
     */
    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        leftAction = new ImageView(context);
        leftAction.setImageResource(android.R.drawable.ic_menu_search);
        searchProgress = new ProgressBar(context);
        searchProgress.setVisibility(GONE);
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint("Search");
        bar.addView(leftAction);
        bar.addView(searchProgress);
        bar.addView(searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        suggestionsList = new LinearLayout(context);
        suggestionsList.setOrientation(LinearLayout.VERTICAL);
        // The bar and its suggestions lie over the content below, so they take the theme's background.
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) {
            column.setBackgroundColor(background.data);
        }
        column.addView(bar);
        column.addView(suggestionsList);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Every tap toggles the menu state and reports it, whatever the focus. The library's other
        // left-action modes are absent.
        leftAction.setOnClickListener(v -> {
            menuOpen = !menuOpen;
            if (leftMenuListener == null) return;
            if (menuOpen) leftMenuListener.onMenuOpened();
            else leftMenuListener.onMenuClosed();
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                // Text set from code (setSearchText) is not reported as typing.
                if (!skipTextChangeEvent && queryListener != null && !newQuery.equals(oldQuery)) {
                    queryListener.onSearchTextChanged(oldQuery, newQuery);
                }
                skipTextChangeEvent = false;
                oldQuery = newQuery;
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            if (searchListener != null) searchListener.onSearchAction(getQuery());
            setSearchFocused(false);
            return true;
        });
        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus == isFocused) return;
            isFocused = hasFocus;
            if (hasFocus) {
                if (focusListener != null) focusListener.onFocus();
            } else {
                clearSuggestions();
                if (focusListener != null) focusListener.onFocusCleared();
            }
        });
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    public void setOnLeftMenuClickListener(OnLeftMenuClickListener listener) {
        leftMenuListener = listener;
    }

    /** Kept for the caller; this bar has no action menu that could fire it. */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemListener = listener;
    }

    public void setOnBindSuggestionCallback(OnBindSuggestionCallback callback) {
        bindSuggestionCallback = callback;
    }

    public String getQuery() {
        return searchInput.getText().toString();
    }

    public void setSearchText(CharSequence text) {
        skipTextChangeEvent = true;
        searchInput.setText(text);
        searchInput.setSelection(searchInput.getText().length());
    }

    public boolean isSearchBarFocused() {
        return isFocused;
    }

    public void setSearchFocused(boolean focused) {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            searchInput.requestFocus();
            if (imm != null) imm.showSoftInput(searchInput, 0);
        } else {
            searchInput.clearFocus();
            if (imm != null) imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    public void clearSearchFocus() {
        setSearchFocused(false);
    }

    /** Fades the progress spinner in where the left icon was. */
    public void showProgress() {
        leftAction.setVisibility(GONE);
        searchProgress.setAlpha(0f);
        searchProgress.setVisibility(VISIBLE);
        ObjectAnimator.ofFloat(searchProgress, "alpha", 0f, 1f).start();
    }

    public void hideProgress() {
        searchProgress.setVisibility(GONE);
        leftAction.setVisibility(VISIBLE);
    }

    /** Replaces the shown suggestions; a tap on one is reported to the search listener. */
    public void swapSuggestions(List<? extends SearchSuggestion> suggestions) {
        suggestionsList.removeAllViews();
        for (int i = 0; i < suggestions.size(); i++) {
            SearchSuggestion item = suggestions.get(i);
            LinearLayout row = new LinearLayout(getContext());
            ImageView icon = new ImageView(getContext());
            TextView text = new TextView(getContext());
            text.setText(item.getBody());
            row.addView(icon);
            row.addView(text);
            row.setOnClickListener(v -> {
                if (searchListener != null) searchListener.onSuggestionClicked(item);
            });
            if (bindSuggestionCallback != null) {
                bindSuggestionCallback.onBindSuggestion(row, icon, text, item, i);
            }
            suggestionsList.addView(row);
        }
    }

    public void clearSuggestions() {
        suggestionsList.removeAllViews();
    }
}
