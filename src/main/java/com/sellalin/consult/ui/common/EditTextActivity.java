/*
 * Edits a single piece of text and returns it to the caller. start sends a Config parcel under
 * "Config". onCreate reads it, from saved state when the screen is recreated, and then applies its
 * title, text, hint, input type and length to the views. Save returns the text under "Text" with
 * RESULT_OK, while the back button and back key both return RESULT_CANCELED. The keyboard is
 * hidden before the screen finishes.
 */
package com.sellalin.consult.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.SystemBarUtil;

public class EditTextActivity extends AppCompatActivity implements View.OnClickListener{

    private LinearLayout rootLayout;
    private EditText inputView;
    /**
     * Every view setting reads this, so it must be loaded before initViews runs.
     */
    private Config config;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        rootLayout = findViewById(R.id.ll_root);
        SystemBarUtil.setStatusBarColor(this, rootLayout,
                true, false, ContextCompat.getColor(this, R.color.dark));

        loadConfig(getIntent(), savedInstanceState);
        initViews();
    }

    /**
     * When the screen is recreated, the copy saved in onSaveInstanceState replaces the one from
     * the intent.
     */
    private void loadConfig(Intent intent, Bundle bundle) {
        config = intent.getParcelableExtra("Config");
        if (bundle != null) {
            config = bundle.getParcelable("Config");
        }
    }

    private void initViews() {
        inputView = findViewById(R.id.et_input);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        // Each setting is applied only when set. A null string, an inputType of 0 or a maxLength
        // of 0 or less leaves the layout's default.
        if (config.title != null) {
            ((TextView)findViewById(R.id.tv_title)).setText(config.title);
        }
        if (config.text != null) {
            inputView.setText(config.text);
            // Moves the cursor to the end of the prefilled text.
            inputView.setSelection(inputView.getText().length());
        }
        if (config.hint != null) {
            inputView.setHint(config.hint);
        }
        if (config.inputType != 0) {
            inputView.setInputType(config.inputType);
            // Single-line unless the multi-line flag is set. For example, TYPE_CLASS_TEXT alone
            // masks to 0 and gives a single line, while adding TYPE_TEXT_FLAG_MULTI_LINE gives a
            // non-zero mask and allows several lines.
            inputView.setSingleLine((config.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0);
        }
        // The default of -1 means nothing is applied unless a positive value was set.
        if (config.maxLength > 0) {
            inputView.setMaxEms(config.maxLength);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the Config so loadConfig can restore it after recreation.
        outState.putParcelable("Config", config);
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the close icon: cancelled, with no text.
        finishWithResult(false, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finishWithResult(false, null);
        } else if (id == R.id.tv_save) {
            finishWithResult(true, inputView.getText().toString());
        }
    }

    private void finishWithResult(boolean ok, String text) {
        // The keyboard is hidden before finishing so it does not stay open over the calling
        // screen.
        DensityUtil.hideKeyboard(rootLayout);
        if (!ok) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            // The text is returned even when it is empty.
            intent.putExtra("Text", text);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public static void start(Activity activity, int requestCode, Config config) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra("Config", config);
        // SINGLE_TOP keeps a second copy of the editor from stacking on one already at the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Carries the editor's settings across the intent and saved state. The setters return this so
     * calls can be chained.
     */
    public static class Config implements Parcelable {
        private String title;
        private String text;
        private String hint;
        private int inputType = 0;
        /**
         * -1 means no length setting is applied.
         */
        private int maxLength = -1;

        public Config() {

        }

        /**
         * Reads fields in the same order writeToParcel writes them; the two must stay in step.
         */
        protected Config(Parcel in) {
            title = in.readString();
            text = in.readString();
            hint = in.readString();
            inputType = in.readInt();
            maxLength = in.readInt();
        }

        public Config setText(String text) {
            this.text = text;
            return this;
        }

        public Config setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Config setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(text);
            dest.writeString(hint);
            dest.writeInt(inputType);
            dest.writeInt(maxLength);
        }

        /**
         * Parcelable needs CREATOR so that getParcelableExtra and getParcelable can rebuild a
         * Config.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel parcel) {
                return new Config(parcel);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }
}
