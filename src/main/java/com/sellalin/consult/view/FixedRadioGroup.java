/*
 * Keeps the single-choice rule inside the group. Each RadioButton added gets the shared
 * childListener, which records the checked button and unchecks the previous one. Checking always
 * goes through the buttons themselves, and check simply calls setChecked(true). The listener turns
 * each change into group state and an OnRadioCheckedListener callback.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.sellalin.consult.view.template.AutoTinkerLayout;

/**
 * 单选组：按 AutoTinkerLayout 排列（放得下时一行，否则一列），子项是 RadioButton，同一时间最多只有一个被选中。
 * 选中项改变时回调 OnRadioCheckedListener。
 */
public class FixedRadioGroup extends AutoTinkerLayout {
    /**
     * The one checked button, or null; only childListener keeps it up to date.
     */
    private RadioButton checkedButton;
    private OnRadioCheckedListener listener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // An uncheck clears the record only when it is the recorded button. The uncheck this
            // listener causes on the previous button arrives after checkedButton has moved on, so
            // it changes nothing.
            if (!isChecked) {
                if (buttonView == checkedButton) {
                    checkedButton = null;
                }
                return;
            }
            if (buttonView == checkedButton) {
                return;
            }
            // The new button is recorded before the old one is unchecked. Example: A is checked
            // and B is tapped, so checkedButton becomes B, then A.setChecked(false) re-enters with
            // A != B and B stays recorded.
            RadioButton previous = checkedButton;
            checkedButton = (RadioButton) buttonView;
            if (previous != null) {
                previous.setChecked(false);
            }
            if (listener != null) {
                listener.onRadioChecked(FixedRadioGroup.this, checkedButton);
            }
        }
    };

    public FixedRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            RadioButton rb = (RadioButton) child;
            rb.setOnCheckedChangeListener(childListener);
            // The button was already checked before its listener was attached, so no callback ran.
            // Unchecking it and checking it again sends the change through childListener, which
            // records it and unchecks the old choice.
            if (rb.isChecked()) {
                // 已选中的子项加入时，取代之前的选中项
                rb.setChecked(false);
                check(rb);
            }
        }
    }

    /**
     * 选中 rb（须已加入本组），之前选中的那一项随之取消。
     */
    public void check(RadioButton rb) {
        rb.setChecked(true);
    }

    public void setOnCheckedChangeListener(OnRadioCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnRadioCheckedListener {
        void onRadioChecked(FixedRadioGroup group, RadioButton rb);
    }
}
