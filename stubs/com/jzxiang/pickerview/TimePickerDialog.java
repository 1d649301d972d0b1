// Stand-in for the jzxiang TimePickerDialog library (not served): only the members this app calls.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom dialog with a wheel per field (Type.ALL: year, month, day, hour, minute;
 * Type.YEAR_MONTH_DAY: year, month, day) kept within the builder's min and max. The sure button
 * calls the listener with the picked time in ms and closes; cancel just closes.
 * Instance setters: setTitle(String) and setCallBack(OnDateSetListener); both may be changed
 * before each show.
 */
public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Builder config;
    private String title;
    private OnDateSetListener listener;

    private TextView titleView;
    private NumberPicker[] pickers;
    /**
     * Shown values per field: year, month 1-12, day, hour, minute.
     */
    private final int[] values = new int[FIELDS.length];

    /**
     * Builder: cancel and sure text, title, year/month/day/hour/minute unit labels, cyclic wheels,
     * min/max/current ms, toolbar colour (setThemeColor), wheels (setType), wheel text
     * normal/selected colour, wheel text size (sp), build().
     */
    public static class Builder {
        private String cancelString = "取消";
        private String sureString = "确定";
        private String titleString = "";
        private final String[] units = {"", "", "", "", ""};
        private boolean cyclic = true;
        private long minMillseconds = 0;
        private long maxMillseconds = System.currentTimeMillis() + 100L * 365 * 24 * 60 * 60 * 1000;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xFF2FDFBD;
        private Type type = Type.ALL;
        private int wheelItemTextNormalColor = 0xFF999999;
        private int wheelItemTextSelectorColor = 0xFF333333;
        private int wheelItemTextSize = 14;

        public Builder setCancelStringId(String cancelString) {
            this.cancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            this.sureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            this.titleString = titleString;
            return this;
        }

        public Builder setYearText(String yearText) {
            units[0] = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            units[1] = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            units[2] = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            units[3] = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            units[4] = minuteText;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sp) {
            this.wheelItemTextSize = sp;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            dialog.title = titleString;
            return dialog;
        }
    }

    /**
     * setTitle.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * setCallBack.
     */
    public void setCallBack(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without its builder: show the defaults.
        if (config == null) {
            config = new Builder();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(getContext());
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(config.themeColor);
        TextView cancel = toolbarText(config.cancelString);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        toolbar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = toolbarText(title);
        toolbar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView sure = toolbarText(config.sureString);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDateSet(TimePickerDialog.this, getPickedMillis());
                }
                dismiss();
            }
        });
        toolbar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(dp(8), dp(8), dp(8), dp(8));
        pickers = new NumberPicker[config.type == Type.ALL ? 5 : 3];
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.max(config.minMillseconds, Math.min(config.maxMillseconds, config.currentMillseconds)));
        toValues(current, values);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int i = 0; i < pickers.length; i++) {
                    if (pickers[i] == picker) {
                        values[i] = newVal;
                    }
                }
                refresh();
            }
        };
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = new NumberPicker(getContext());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
            for (int c = 0; c < picker.getChildCount(); c++) {
                if (picker.getChildAt(c) instanceof EditText) {
                    EditText text = (EditText) picker.getChildAt(c);
                    text.setTextColor(config.wheelItemTextSelectorColor);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize);
                }
            }
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView unit = new TextView(getContext());
            unit.setText(config.units[i]);
            // In this stub the normal colour reaches only the unit labels, and the unselected
            // numbers on each NumberPicker keep the platform's own colour. The library's wheels
            // draw their unselected items in this colour.
            unit.setTextColor(config.wheelItemTextNormalColor);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize);
            wheels.addView(unit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleView = null;
        pickers = null;
    }

    /**
     * Sets each wheel's range from min and max (a field is bounded by min/max only while the
     * fields before it sit on min's/max's values) and clamps the shown values into them.
     */
    private void refresh() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillseconds);
        int[] minValues = new int[FIELDS.length];
        int[] maxValues = new int[FIELDS.length];
        toValues(min, minValues);
        toValues(max, maxValues);
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < pickers.length; i++) {
            int lo = atMin ? minValues[i] : lowest(i);
            int hi = atMax ? maxValues[i] : highest(i);
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            NumberPicker picker = pickers[i];
            if (lo > picker.getMaxValue()) {
                picker.setMaxValue(hi);
                picker.setMinValue(lo);
            } else {
                picker.setMinValue(lo);
                picker.setMaxValue(hi);
            }
            picker.setValue(values[i]);
            picker.setWrapSelectorWheel(config.cyclic);
            atMin = atMin && values[i] == lo;
            atMax = atMax && values[i] == hi;
        }
    }

    private int lowest(int index) {
        return index == 1 || index == 2 ? 1 : 0;
    }

    private int highest(int index) {
        switch (index) {
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            case 4:
                return 59;
            default:
                return values[0];
        }
    }

    private static void toValues(Calendar calendar, int[] out) {
        for (int i = 0; i < FIELDS.length; i++) {
            out[i] = calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
        }
    }

    /**
     * The shown fields over the current time (unshown fields keep it), kept within min and max.
     */
    private long getPickedMillis() {
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(config.currentMillseconds);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < pickers.length; i++) {
            picked.set(FIELDS[i], values[i] - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        return Math.max(config.minMillseconds, Math.min(config.maxMillseconds, picked.getTimeInMillis()));
    }

    private TextView toolbarText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
