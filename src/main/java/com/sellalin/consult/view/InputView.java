/*
 * Builds one labelled form row as a LinearLayout: the constructor stores its arguments, then
 * initView inflates a text-entry layout or a drop-down layout, vertical or horizontal, into this
 * view. The chosen layout decides which fields get filled: editText only for viewType 0, spinner
 * only for viewType 1, and for any other viewType nothing is inflated. Callers read the row back
 * through getEditContent, isChecked and the stored title.
 */
package com.sellalin.consult.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellalin.consult.R;

/**
 * Description: 自定义各种输入view
 */
public class InputView extends LinearLayout {

    /**
     * A viewType of 0 picks the edit layouts and 1 the spinner layouts; any other value leaves the
     * row empty.
     */
    private int viewType = 0;//0 输入栏，1 下拉栏
    private boolean showTop;//是否显示顶端栏目
    private boolean vertical;//标题是否竖直放置
    private String title;//栏目标题
    private EditText editText;//输入栏可编辑栏目
    private String hint;//输入栏提示内容
    private Spinner spinner;//下拉选择项
    private String[] items;//下拉选择框内容
    private AdapterView.OnItemSelectedListener itemSelectedListener;//下拉选择框监听
    /**
     * Compared as a string: "1", "2" and "5" change the keyboard, and any other value keeps the
     * layout's own input type.
     */
    private String inputType;//输入栏内容类型
    private TextView titleView;
    private ViewGroup topLayout;
    private CheckBox checkBox;
    private boolean editable;//输入栏是否可编辑
    /**
     * Set from the constructor's context in initView; setupSpinner uses it as the adapter context.
     */
    private Activity activity;

    /**
     * @param context           context
     * @param showTop           是否显示顶端栏目
     * @param vertical          标题是否竖直放置
     * @param title             栏目标题
     * @param viewType          输入栏类型，0:输入栏 1：下拉选择框
     * @param inputType         输入栏内容类型：1，文本框 2,多行输入框,5，电话号码输入栏
     * @param hint              输入栏提示内容
     * @param items             下拉选择框内容
     * @param itemSelectedListener 下拉选择框监听
     */
    public InputView(Context context, boolean editable, boolean showTop, boolean vertical, String title, String hint,
                     int viewType, String inputType, String[] items, AdapterView.OnItemSelectedListener itemSelectedListener) {
        super(context);
        this.showTop = showTop;
        this.vertical = vertical;
        this.title = title;
        this.hint = hint;
        this.viewType = viewType;
        this.items = items;
        this.itemSelectedListener = itemSelectedListener;
        this.inputType = inputType;
        this.editable = editable;
        // initView reads every field assigned above, so those assignments must come first.
        initView(context);
    }

    public boolean isEditable() {
        return editable;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Needs viewType 0, because editText is found only in the edit layouts; the text is trimmed,
     * so "  abc " gives "abc".
     */
    public String getEditContent() {
        return editText.getText().toString().trim();
    }

    public void setEditContent(String s) {
        editText.setText(s);
    }
    /**
     * checkBox is looked up only after a layout was inflated, so this needs viewType 0 or 1.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    private void initView(Context context) {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity)context;
        View view = null;
        switch (viewType) {
            case 0:
                //输入栏
                if (vertical) {
                    view = LayoutInflater.from(context).inflate(R.layout.input_v_edit_view, this, true);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.input_h_edit_view, this, true);
                }
                titleView = view.findViewById(R.id.tv_title);
                editText = view.findViewById(R.id.et_edit);
                // An editable field gets the hint and input type; a read-only one gets neither,
                // and instead loses its background and is disabled.
                if (editable) {
                    editText.setHint(hint);
                    if("1".equals(inputType)){
                        editText.setSingleLine(true);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }else if("2".equals(inputType)){
                        editText.setSingleLine(false);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }else if("5".equals(inputType)){//电话号码
                        // Phone input does not call setSingleLine, so line mode stays as the
                        // layout sets it.
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    }
                } else {
                    editText.setBackgroundResource(0);
                    editText.setEnabled(false);
                }
                break;
            case 1:
                //下拉栏
                if (vertical) {
                    view = LayoutInflater.from(context).inflate(R.layout.input_v_spinner_view, this, true);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.input_h_spinner_view, this, true);
                }

                titleView = view.findViewById(R.id.tv_title);
                spinner = view.findViewById(R.id.spinner);
                // setupSpinner reads activity and items, which were both set before this switch.
                setupSpinner();
                break;
        }

        if (titleView != null) {
            titleView.setText(title);
        }
        // With an unknown viewType no layout exists, so the top bar and checkbox lookups are
        // skipped.
        if(view == null){
            return;
        }
        topLayout = view.findViewById(R.id.ly_top);
        checkBox = view.findViewById(R.id.checkBox);
        // Only showing is done here; when showTop is false the top bar keeps the visibility the
        // layout gives it.
        if (showTop) {
            topLayout.setVisibility(VISIBLE);
        }
    }

    private void setupSpinner(){
        //创建一个数组适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
        spinner.setAdapter(adapter);
        // Each entry of items becomes one row using the platform's simple_spinner_item layout, and
        // selection changes go to the listener passed to the constructor.
        spinner.setOnItemSelectedListener(itemSelectedListener);
    }
}
