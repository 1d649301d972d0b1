/*
 * Builds the view for one template item from a TemplateContent. It holds a title, an optional
 * guardian-display switch, an optional comment column, and a content area filled with a grid, text
 * input, radio group, check group or date field. Every edit writes straight back into the shared
 * content object, marks it with setNodeStatus(2), then notifies the EditListener if one is set.
 * Callbacks read the listener field when they fire, so it may be set after construction;
 * setOnEditListener also passes it to an already built grid. The date field only signals type 2,
 * and bindContent(2, ...) copies content_value back into the shown text.
 */
package com.sellalin.consult.view.template;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.SimpleTextWatcher;
import com.sellalin.consult.view.FixedRadioGroup;

import java.util.List;

public class TplAtomLayout extends RelativeLayout implements TemplateContentView{

    private EditListener editListener;
    /**
     * The item being shown; every listener mutates this object in place.
     */
    private TemplateContent content;
    private LinearLayout commentContainer;
    /**
     * Set only when the grid branch runs in buildViews, otherwise null.
     */
    private TplGridLayout tplGrid;

    public TplAtomLayout(Context context, ReportDetail report, TemplateContent content,
                         List<String> comments, int level, boolean editable, boolean showAnnotation) {
        super(context);
        this.content = content;
        int padding = DensityUtil.dpToPx(context, 5);
        setPadding(0, padding, 0, padding);
        buildViews(report, comments, level, editable, showAnnotation);
    }

    public void setOnEditListener(EditListener editListener) {
        this.editListener = editListener;
        // addGrid ran during construction, before any listener could be given, so the grid
        // receives the listener here.
        if (tplGrid != null) {
            tplGrid.setOwner(this, editListener);
        }
    }

    private void buildViews(ReportDetail report, List<String> comments, int level,
                            boolean editable, boolean showAnnotation) {
        // content_is_line equal to "2" picks the horizontal static layout; any other value,
        // including null, picks the vertical one.
        boolean horizontal = "2".equals(content.content_is_line);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(horizontal ? R.layout.layout_tpl_atom_static_horizontal :
                R.layout.layout_tpl_atom_static_vertical, this, true);
        boolean showRemark, showComment;

        // The guardian switch appears only when all four conditions hold; an item with
        // content_sort 0 never shows it, even when editable.
        showRemark = editable
                && "2".equals(report.record.template_type)
                && level == 1 //仅一级标题
                && content.content_sort != 0;

        findViewById(R.id.ll_display_to_guardian).setVisibility(showRemark ? View.VISIBLE : View.GONE);

        if (showRemark) {
            boolean checked = "1".equals(content.content_is_display_guardian) && content.content_sort != 0;
            CheckBox cb = (CheckBox) findViewById(R.id.cb_display_to_guardian);
            cb.setChecked(checked);
            // The checked state is applied before this listener is attached, so loading it does
            // not write back or notify.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores "1" when checked and "2" when not, then reports the change with type
                    // 0.
                    content.content_is_display_guardian = (isChecked ? "1" : "2");
                    content.setNodeStatus(2);
                    if (editListener == null) {
                        return;
                    }
                    editListener.onContentToggled(TplAtomLayout.this, 0, content);
                }
            });
        }

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setText(content.content_title);

        tvTitle.setTextAppearance(getContext(), level == 1 ? R.style.TplLevel1Title
                : R.style.TplLevel2Title);

        if ("1".equals(content.content_input_type)
                || "2".equals(content.content_input_type)) {
        } else if ("5".equals(content.content_input_type)) {
        }
        // The remark row is hidden in every case.
        findViewById(R.id.ll_remark).setVisibility(View.GONE);

        //判断是否展示批注栏
        showComment = showAnnotation && "1".equals(content.child_is_annotation);
        findViewById(R.id.ll_comment).setVisibility(showComment ? View.VISIBLE : View.GONE);

        // Looked up even when the comment column is hidden, so setComment can still append to it
        // later.
        commentContainer = (LinearLayout) findViewById(R.id.ll_comment_content);
        if (showComment) {
            // A null list just means no initial comments are shown.
            if (comments != null) {
                for (int i = 0; i < comments.size(); i++) {
                    TextView tv = (TextView) inflater.inflate(R.layout.layout_comment, commentContainer, false);
                    tv.setText(comments.get(i));
                    commentContainer.addView(tv);
                }
            }
            findViewById(R.id.iv_comment).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        // A tap on the comment icon is reported through onValueEdited with an
                        // empty value; no comment text is gathered here.
                        editListener.onValueEdited(TplAtomLayout.this, content, "");
                    }
                }
            });
        }

        FrameLayout flContent = (FrameLayout) findViewById(R.id.fl_content);
        // Grid mode takes priority over the input type, but only when grid data is present. A null
        // or empty grids list falls through to the input type.
        if ("1".equals(content.child_is_grid) && content.grids != null && content.grids.size() != 0) {//栅格模式
            addGrid(inflater, flContent, editable);
        } else if (!TextUtils.isEmpty(content.content_input_type)) {
            switch (content.content_input_type) {
                case "1"://单行文本
                    addTextInput(inflater, flContent, true, editable);
                    break;
                case "2"://多行文本
                    addTextInput(inflater, flContent, false, editable);
                    break;
                case "3"://选择框
                    addRadioGroup(inflater, flContent, editable);
                    break;
                case "4"://选择框
                    addCheckGroup(inflater, flContent, editable);
                    break;
                case "5"://日期选择
                    addDatePicker(inflater, flContent, editable);
                    break;
            }
        }
    }

    /**
     * With focus, clicks and cursor turned off, the text stays visible but cannot be edited.
     */
    private void setEditable(EditText et, boolean editable) {
        et.setFocusable(editable);
        et.setClickable(editable);
        et.setCursorVisible(editable);
        et.setFocusableInTouchMode(editable);
    }

    public void addTextInput(LayoutInflater inflater, FrameLayout parent, boolean singleLine,
                             boolean editable) {
        // The layout is attached to parent, so et_value is searched within parent rather than this
        // view.
        inflater.inflate(R.layout.layout_tpl_atom_text, parent, true);
        EditText et = (EditText) parent.findViewById(R.id.et_value);
        setEditable(et, editable);
        et.setTextAppearance(parent.getContext(), R.style.TplLevel2Value);
        et.setInputType(singleLine ? InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et.setSingleLine(singleLine);
        // The stored value is filled in before the watcher is added, so loading it neither marks
        // the node nor notifies the listener.
        et.setText(content.content_value);
        // Read-only inputs get no hint and no watcher.
        if (!editable) {
            return;
        }
        et.setHint(content.content_remark);
        et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke replaces content_value with the whole current text and reports
                // it with type 0.
                content.content_value = s.toString();
                content.setNodeStatus(2);
                if (editListener == null) {
                    return;
                }
                editListener.onContentToggled(TplAtomLayout.this, 0, content);
            }
        });
    }

    public void addRadioGroup(LayoutInflater inflater, FrameLayout parent, boolean editable) {
        final String[] options = TemplateHelper.splitValues(content.content_input_dict);
        // With no options nothing is inflated, and the content area stays empty.
        if (options == null || options.length == 0) {
            return;
        }
        inflater.inflate(R.layout.layout_tpl_atom_radio_group, parent, true);
        final FixedRadioGroup rg = (FixedRadioGroup) parent.findViewById(R.id.rg);
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.layout_tpl_atom_radiobutton, rg, false);
            // The cast relies on the group creating AutoTinkerLayout.MarginParams for inflated
            // children. 10dp is added to whatever left margin the item layout declares.
            AutoTinkerLayout.MarginParams params= (AutoTinkerLayout.MarginParams) rb.getLayoutParams();
            params.leftMargin += DensityUtil.dpToPx(getContext(), 10);
            rb.setTextAppearance(parent.getContext(), R.style.TplLevel2Value);
            rb.setText(option);
            rb.setClickable(editable);
            // The tag carries the option text that the check listener writes back, so it is needed
            // only when editable.
            if (editable) {
                rb.setTag(option);
            }
            rg.addView(rb);
            // The option equal to the stored value is checked while building, before the listener
            // exists, so this is not reported as an edit.
            if (option.equals(content.content_value)) {
                rg.check(rb);
            }
        }
        if (!editable) {
            return;
        }
        rg.setOnCheckedChangeListener(new FixedRadioGroup.OnRadioCheckedListener() {
            @Override
            public void onRadioChecked(FixedRadioGroup group, RadioButton rb) {
                // The new value comes from the tag, not from the button's displayed text.
                content.content_value = (String) rb.getTag();
                content.setNodeStatus(2);
                if (editListener == null) {
                    return;
                }
                editListener.onContentToggled(TplAtomLayout.this, 0, content);
            }
        });
    }

    public void addCheckGroup(LayoutInflater inflater, FrameLayout parent, boolean editable) {
        final String[] options = TemplateHelper.splitValues(content.content_input_dict);
        if (options == null || options.length == 0) {
            return;
        }
        inflater.inflate(R.layout.layout_tpl_atom_check_group, parent, true);
        ViewGroup cg = (ViewGroup) parent.findViewById(R.id.cg);
        // Stays null when read-only; the loop attaches it only in the editable case.
        CompoundButton.OnCheckedChangeListener listener = null;

        if (editable) {
            listener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String tag = (String) buttonView.getTag();
                    // toggleValue receives the old value, the option from the tag and the new
                    // checked state, and its result becomes the new content_value.
                    content.content_value = TemplateHelper.toggleValue(
                            content.content_value, tag, isChecked);
                    content.setNodeStatus(2);
                    if (editListener == null) {
                        return;
                    }
                    editListener.onContentToggled(TplAtomLayout.this, 0, content);
                }
            };
        }
        String[] values = null;
        // The stored value lists selected options joined by "#". For example, "A#C" with options
        // A, B and C checks A and C only.
        if (!TextUtils.isEmpty(content.content_value)) {
            values = content.content_value.split("#");
        }
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            CheckBox cb = (CheckBox) inflater.inflate(R.layout.layout_tpl_atom_checkbox, cg, false);
            AutoTinkerLayout.MarginParams params= (AutoTinkerLayout.MarginParams) cb.getLayoutParams();
            params.leftMargin += DensityUtil.dpToPx(getContext(), 10);
            cb.setTextAppearance(parent.getContext(), R.style.TplLevel2Value);
            cb.setText(option);
            // The initial state is set before the listener is attached below, so it is not
            // reported as an edit.
            cb.setChecked(TemplateHelper.containsValue(values, option));
            cb.setClickable(editable);
            if (editable) {
                cb.setTag(option);
                cb.setOnCheckedChangeListener(listener);
            }
            cg.addView(cb);
        }
    }

    public void addDatePicker(LayoutInflater inflater, FrameLayout parent, boolean editable) {
        inflater.inflate(R.layout.layout_tpl_atom_date, parent, true);
        TextView tv = (TextView) parent.findViewById(R.id.tv_value);
        tv.setTextAppearance(parent.getContext(), R.style.TplLevel2Value);
        tv.setText(content.content_value);
        // Read-only dates show only the value, with no hint and no tap handling.
        if (!editable) {
            return;
        }
        tv.setHint(content.content_remark);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener == null) {
                    return;
                }
                // Type 2 marks this as the date field; bindContent with type 2 is the path that
                // refreshes tv_value from content_value.
                editListener.onContentToggled(TplAtomLayout.this, 2,
                        content);
            }
        });
    }

    public void addGrid(LayoutInflater inflater, FrameLayout parent, boolean editable) {
        // Stays null unless child_column_ratio parses; fillGrid then falls back to equal weights.
        float[] ratio = null;
        if (content.child_column_ratio != null) {
            String[] ratioStr = null;
            // The separator is the first of ":", "#" and ";" that is present, so "1:2:1" gives {1,
            // 2, 1}. A value with none of them, such as "3", leaves ratio null.
            if (content.child_column_ratio.contains(":")) {
                ratioStr = content.child_column_ratio.split(":");
            } else if (content.child_column_ratio.contains("#")) {
                ratioStr = content.child_column_ratio.split("#");
            } else if (content.child_column_ratio.contains(";")) {
                ratioStr = content.child_column_ratio.split(";");
            }
            if (ratioStr != null && ratioStr.length != 0) {
                ratio = new float[ratioStr.length];
                for (int i = 0; i < ratioStr.length; i++) {
                    // A part that is not a number, including an empty part from "1::2", makes
                    // Float.parseFloat throw NumberFormatException.
                    ratio[i] = Float.parseFloat(ratioStr[i]);
                }
            }
        }

        tplGrid = new TplGridLayout(parent.getContext());
        // fillGrid replaces a ratio array whose length differs from child_grid_column with equal
        // weights.
        tplGrid.fillGrid(content.grids, content.child_grid_row, content.child_grid_column, ratio, editable);
        tplGrid.setLineStyle(DensityUtil.dpToPx(getContext(), 0.5f),
                ContextCompat.getColor(getContext(), R.color.divider));
        // editListener can still be null here during construction; setOnEditListener passes it on
        // later.
        tplGrid.setOwner(this, editListener);
        parent.addView(tplGrid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindContent(int type, TemplateContent lastChild) {
        // Only type 2 refreshes the date text. tv_value exists only when the date layout was
        // inflated, so other items return here without marking the node.
        if (type == 2) {
            TextView tv = (TextView) findViewById(R.id.tv_value);
            if (tv == null) {
                return;
            }
            tv.setText(content.content_value);
        }
        // Every other type, and type 2 with the date text present, marks the node.
        content.setNodeStatus(2);
    }

    @Override
    public void setComment(String comment) {
        // Appends one more comment. The column's visibility is not changed here, so the comment
        // only shows if showComment was true at build time.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                R.layout.layout_comment, commentContainer, false);
        tv.setText(comment);
        commentContainer.addView(tv);
    }
}
