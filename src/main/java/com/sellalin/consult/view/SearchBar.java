/*
 * A card with a text field that reports search text to a listener. Typing searches at once if the
 * last search was at least one second ago; otherwise the search is posted to run one second after
 * the latest change. The keyboard's search action searches at once and hides the keyboard. The
 * posted searchRunnable is removed on every change, on the search action and on detach, so at most
 * one is pending.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.util.SimpleTextWatcher;

public class SearchBar extends CardView {

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Recording the time here makes changes within the next second post a delayed search
            // again.
            lastSearchTime = System.currentTimeMillis();
            if (searchListener != null){
                searchListener.onSearch(editText.getText().toString());
            }
        }
    };

    private EditText editText;
    private long lastSearchTime;
    private SearchListener searchListener;

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_searchbar,this,true);

        editText = (EditText) findViewById(R.id.et_content);
        //监听输入法search
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Drops any pending delayed search so the same text is not searched twice.
                removeCallbacks(searchRunnable);
                if (searchListener != null) {
                    searchListener.onSearch(v.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                    // The action is consumed only when a listener exists; otherwise false is
                    // returned and the keyboard is not hidden.
                    return true;
                }
                return false;
            }
        });
        //监听输入
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                removeCallbacks(searchRunnable);
                long currentTime = System.currentTimeMillis();
                // Example: a search at t=0 sets lastSearchTime to 0; a change at 300 ms posts a
                // search for 1300 ms, and a change at 600 ms replaces it with one at 1600 ms,
                // which reads the text as it is then.
                if (currentTime - lastSearchTime < 1000){
                    postDelayed(searchRunnable,1000);
                }else {
                    lastSearchTime = currentTime;
                    if (searchListener != null){
                        searchListener.onSearch(s.toString());
                    }
                }
            }
        });
        //监听清空
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.getText().clear();
                // Focus returns to the field and the keyboard opens so the user can type a new
                // query straight away.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        });
    }

    /**
     * 当该view离开屏幕窗口后，取消搜索处理
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(searchRunnable);
    }

    public void setOnSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public interface SearchListener {

        void onSearch(String content);
    }
}
