/*
 * Shows a form template, or a report that was already filled in, as a tree of input rows with
 * optional grid tables, and saves what the user enters through the TemplateReportService
 * presenter. With a template id in the intent, the template loads asynchronously. Without one, the
 * report from the intent is turned into a TemplateDetail and its values are filled into the views.
 * buildChildContents links the flat content and cell lists into a tree before createContentView
 * and createGridsView build one view per node and cell, registering them in inputViews and
 * gridEditTexts. Saving runs in order: the record, then each node, then its children and cells
 * once the parent's id is known. The save is complete when the saved and failed callbacks together
 * equal the number of registered views.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.TemplateReportService;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.SaveRecord;
import com.sellalin.consult.data.model.Template;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.data.model.TemplateDetail;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.DateUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.InputView;
import com.elvishew.xlog.XLog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The presenter type argument makes mPresenter a TemplateReportService, which performs every load
 * and save call below.
 */
public class TemplateDetailActivity extends BaseTitleActivity<TemplateReportService> {

    @BindView(R.id.ed_template_name)
    EditText etTemplateName;
    @BindView(R.id.et_consult_length)
    EditText etConsultLength;
    @BindView(R.id.checkBox_share_customer)
    CheckBox checkBoxShareCustomer;
    @BindView(R.id.checkBox_share_guardian)
    CheckBox checkBoxShareGuardian;

    @BindView(R.id.tv_customer_info)
    TextView tvCustomerInfo;
    @BindView(R.id.tv_consult_start_time)
    TextView tvConsultStartTime;
    @BindView(R.id.tv_consult_end_time)
    TextView tvConsultEndTime;
    @BindView(R.id.ly_template)
    ViewGroup templateParent;
    @BindView(R.id.ly_info)
    ViewGroup lyInfo;

    /**
     * In template mode showTemplate assigns this from the loaded detail, and in report mode
     * fillFromReport builds it. submit and saveContent read template_type and template.id from it
     * in both modes.
     */
    private TemplateDetail templateDetail;
    private TemplateContent rootContent;
    private String customerId;
    /**
     * Maps each content node id to its InputView, filled by createContentView. Its size is one
     * part of the total that finishSaveWhenAllDone waits for.
     */
    private HashMap<Long, InputView> inputViews = new HashMap<>();
    /**
     * Maps each grid cell id to its editor, or to null for header cells and for input types that
     * create no editor. Every entry, null or not, is one more save to wait for.
     */
    private HashMap<Long, EditText> gridEditTexts = new HashMap<>();

    /**
     * One dialog serves both the start and end pickers; each click replaces its title and callback
     * before showing it.
     */
    TimePickerDialog timePickerDialog;

    private ReportDetail reportDetail;
    /**
     * Set to true when the intent has no template id, which means an existing report is being
     * edited instead of a new one created.
     */
    private boolean reportMode = false;

    // 最多十年
    long maxTimeSpanMillis = 10l * 365l * 24l * 60l * 60l * 1000l;
    /**
     * -1 means not picked yet. In report mode the times only reach the text views, so both fields
     * stay -1 until the user picks again.
     */
    private long startTimeMillis = -1;
    private long endTimeMillis = -1;

    private long createdTimeMillis = System.currentTimeMillis();

    /**
     * Null means the record is new. fillFromReport sets it to the existing record id, and a
     * successful saveRecord sets it to the returned id, which every content save then uses.
     */
    private Long reportId = null;
    /**
     * Only assigned in report mode, just before each node is saved, so it carries the id of the
     * node being updated. In template mode it stays null.
     */
    private Long currentContentId = null;
    /**
     * Both counters are reset at the start of submit and are raised once per finished node or cell
     * save.
     */
    private int savedCount = 0;
    private int failedCount = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_template_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The selectable range runs from the moment initView runs to maxTimeSpanMillis later, so
        // past times cannot be picked.
        timePickerDialog = new TimePickerDialog.Builder()
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId("")
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + maxTimeSpanMillis)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

        // -1 is the sentinel for a missing extra and switches the activity into report mode.
        long templateId = getIntent().getLongExtra("KEY_TEMPLATE_ID", -1);
        if (templateId != -1) {
            // Asynchronous: the views are built only when onLoaded calls showTemplate, and on
            // error only a toast is shown.
            mPresenter.loadTemplateDetail(templateId, new TemplateReportService.TemplateDetailCallback() {
                @Override
                public void onLoaded(TemplateDetail detail) {
                    showTemplate(detail);
                }

                @Override
                public void onError(String message) {
                    ToastUtil.show(TemplateDetailActivity.this, message);
                }
            });
        } else {
            reportMode = true;
            // Report mode depends on this extra, because fillFromReport reads reportDetail.record
            // without a null check.
            reportDetail = (ReportDetail) getIntent().getSerializableExtra("KEY_REPORT_DETAIL_DATA");

            // 从记录中获取基本信息，将TemplateDetail中属性填充，以使用统一的submit接口提交
            fillFromReport(reportDetail);
            if (templateDetail != null)
                showTemplate(templateDetail);
        }
    }

    /**
     * 根据已填写的报表填充全局变量 templateDetail
     */
    private void fillFromReport(ReportDetail reportDetail) {
        // Copies only the fields that the view builder and submit read: template type, name and
        // id, plus the content and cell lists.
        templateDetail = new TemplateDetail();
        templateDetail.template = new Template();
        templateDetail.template.template_type = reportDetail.record.template_type;
        templateDetail.template.template_name = reportDetail.record.template_name;
        templateDetail.template.id = reportDetail.record.template_id;
        templateDetail.contentListGrid = reportDetail.contentListGrid;
        templateDetail.contentList = reportDetail.contentList;

        // With reportId set, saveRecord receives the existing record id instead of null.
        reportId = reportDetail.record.id;

        // record的parent_content_id为null时代表最顶层
        for(TemplateContent content : templateDetail.contentList){
            // buildChildContents groups by parent_content_id, so copying the record-side parent
            // links here makes a report's tree follow its stored structure.
            content.parent_content_id = content.record_parent_content_id;
        }
        // The cell list may be null, while contentList is iterated without a check and must be
        // present.
        if(templateDetail.contentListGrid != null){
            for(TemplateContentGrid grid : templateDetail.contentListGrid){
                grid.parent_content_id = grid.record_parent_content_id;
            }
        }

        // Without info, customerId stays null, and submitting a type "2" template then stops at
        // the customer check.
        if (reportDetail.info != null) {
            customerId = reportDetail.info.customer_id;
            tvCustomerInfo.setText(reportDetail.info.customer_name);
            tvConsultStartTime.setText(reportDetail.info.evaluation_begin_time);
            tvConsultEndTime.setText(reportDetail.info.evaluation_end_time);
            // The length field is derived from the two stored time strings by DateUtil, not from
            // the picker fields.
            etConsultLength.setText(String.valueOf(DateUtil.calculateDuration(reportDetail.info.evaluation_begin_time,
                    reportDetail.info.evaluation_end_time)));
        }
    }

    private void showTemplate(TemplateDetail detail) {
        // In report mode detail is the same object fillFromReport already stored, so nothing needs
        // assigning.
        if (!reportMode)
            templateDetail = detail;

        // Type "2" is the consult report variant. It reveals the customer and time panel, and
        // submit then demands a customer, both times and a non-zero length.
        if ("2".equals(detail.template.template_type)) {
            setTitle(getString(R.string.consult_report_template));
            lyInfo.setVisibility(View.VISIBLE);
        } else
            setTitle(getString(R.string.evaluation_template));

        etTemplateName.setText(detail.template.template_name);

        // The new node's id is passed as the parent key for the top level. buildChildContents
        // matches nodes with a null parent_content_id only when that id is null.
        rootContent = new TemplateContent();
        rootContent.children = buildChildContents(rootContent.id, detail);

        // Only direct children of the root get first-level styling; deeper nodes are added by the
        // recursion in createContentView.
        for (TemplateContent content : rootContent.children) {
            templateParent.addView(createContentView(content, true));
        }

        // 填充值，只填充根节点的每一个子节点，填充入口放在处理templateDetail之后
        if(reportMode) {
            // Filling must come after the views exist, because fillContent looks up each node in
            // inputViews, which createContentView populates.
            for (TemplateContent content : rootContent.children) {
                fillContent(content);
            }
        }
    }

    /**
     * Recursive: it sets the node's own value, then its children's, then its cells'. The
     * inputViews lookup has a match for every node, because createContentView registered each one
     * in the same tree.
     */
    private void fillContent(TemplateContent content) {
        // 对当前节点赋值
        inputViews.get(content.id).setEditContent(content.content_value);

        // 递归为子节点赋值
        if(content.children!=null && content.children.size()>0){
            for(TemplateContent child : content.children){
                fillContent(child);
            }
        }

        // 为表格的每个单元格赋值
        if(content.grids!=null && content.grids.size()>0){
            for(TemplateContentGrid grid : content.grids){
                fillGrid(grid);
            }
        }
    }

    /**
     * 为gridEditTexts中对应的单元格赋值
     */
    private void fillGrid(TemplateContentGrid grid){
        // Header cells and cells of types other than "1", "2" and "5" are stored as null, so they
        // are skipped here.
        EditText editText = gridEditTexts.get(grid.id);
        if(editText != null)
            editText.setText(grid.cell_value);
    }

    /**
     * Inflates one row for a node, adds its InputView, then one nested view per child
     * (recursively), and finally the node's grid table below its children. Each call registers
     * exactly one InputView.
     */
    private View createContentView(TemplateContent templateContent, boolean isFirstLevel) {
        View view = LayoutInflater.from(this).inflate(R.layout.input_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Nested rows get a white background and no margin; first-level rows get a 5dp margin on
        // every side.
        if (!isFirstLevel) {
            view.setBackgroundColor(getResources().getColor(R.color.white));
            params.setMargins(0, 0, 0, 0);
        } else {
            int margin = ScreenUtil.dip2px(5);
            params.setMargins(margin, margin, margin, margin);
        }

        view.setLayoutParams(params);
        ViewGroup vRoot = (ViewGroup) view.findViewById(R.id.v_root);

        boolean isLine = "1".equals(templateContent.content_is_line);
        // Top-content styling applies only to first-level nodes of type "2" templates.
        boolean isTopContent = isFirstLevel && "2".equals(templateDetail.template.template_type);
        // A node with a null or empty children list is treated as the last level.
        boolean isLastLevel = templateContent.children == null || templateContent.children.size() == 0;

        InputView inputView;
        // Spinner nodes get a fixed two-item array, mode argument 1 and a listener that toasts the
        // chosen item. Every other node uses mode 0 with no data and no listener.
        if (templateContent.isSpinner) {
            String[] data = {"男", "女"};
            inputView = new InputView(this, isLastLevel, isTopContent, isLine,
                    templateContent.content_title, templateContent.content_remark, 1,
                    templateContent.content_input_type, data, new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int pos = parent.getSelectedItemPosition();
                    ToastUtil.show(TemplateDetailActivity.this, templateContent.content_title + " 选择了 " + data[pos]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            inputView = new InputView(this, isLastLevel, isTopContent, isLine,
                    templateContent.content_title, templateContent.content_remark, 0,
                    templateContent.content_input_type, null, null);
        }

        // Registration makes the node count toward the save total and lets fillContent,
        // validateInputs and saveContent reach its view by id.
        inputViews.put(templateContent.id, inputView);
        vRoot.addView(inputView);

        if (templateContent.children != null) {
            for (int i = 0; i < templateContent.children.size(); i++) {
                TemplateContent childContent = templateContent.children.get(i);
                vRoot.addView(createContentView(childContent, false));
            }
        }

        // filterGrids returns null rather than an empty list, so nodes without cells add no table.
        if(templateContent.grids != null)
            vRoot.addView(createGridsView(templateContent));

        return view;
    }

    /**
     * 创建表格
     */
    private View createGridsView(TemplateContent parentContent){
        // Groups cells into rows by the row number in cell_position, which is 1-based, then builds
        // one horizontal row view per group.
        List<TemplateContentGrid> grids = parentContent.grids;
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = ScreenUtil.dip2px(5);
        params.setMargins(margin, margin, margin, margin);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params);

        // 添加表格内容(根据位置)
        int row = 0;
        List<List<TemplateContentGrid>> rows = new ArrayList<>();

        for (TemplateContentGrid grid : grids) {
            // Positions look like "2,3" or "2;3", and a ';' takes precedence. Only the first
            // number is read: "2,3" goes to row index 1. Column order follows the list order, not
            // the second number.
            String[] position = grid.cell_position.split("\\,");
            if (grid.cell_position.contains(";"))
                position = grid.cell_position.split("\\;");
            // A non-numeric row part throws NumberFormatException.
            row = Integer.valueOf(position[0]) - 1;
            // At most one row is added per cell, so cells must arrive in ascending row order
            // without gaps. Rows 1,1,2 give two rows; a jump straight to row 3 would index past
            // the end.
            if (rows.size() < (row+1))
                rows.add(new ArrayList<TemplateContentGrid>());
            rows.get(row).add(grid);
        }

        for (int r = 0; r < rows.size(); r++) {
            View view = createGridRowView(r, rows.get(r), parentContent);
            linearLayout.addView(view);
        }
        return linearLayout;
    }

    /**
     * 表格中的每一行
     */
    private View createGridRowView(int row, List<TemplateContentGrid> grids, TemplateContent parentContent) {
        // null means every column gets equal weight 1.
        float[] weights = null;

        // The ratio text is split on ':', '#' or ';', checked in that order. Text with none of
        // these leaves widths empty, so it never matches the row's cell count.
        if (parentContent.child_column_ratio != null) {
            String[] widths = new String[0];
            if (parentContent.child_column_ratio.contains(":"))
                widths = parentContent.child_column_ratio.split("\\:");
            else if (parentContent.child_column_ratio.contains("#"))
                widths = parentContent.child_column_ratio.split("\\#");
            else if (parentContent.child_column_ratio.contains(";"))
                widths = parentContent.child_column_ratio.split("\\;");

            // Weights apply only when the ratio has exactly one entry per cell in this row. For
            // example, "30:70" with two cells becomes 30 and 70. On a mismatch the row falls back
            // to equal weights.
            if (widths.length == grids.size()) {
                weights = new float[widths.length];
                for (int i = 0; i < widths.length; i++) {
                    weights[i] = Float.valueOf(widths[i]);
                }
            } else {
                XLog.i("param is error");
            }
        }

        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(params);

        // A row is a header row when its first cell has cell_is_name "1". Header rows show
        // cell_name as text and store null in gridEditTexts, so their cells still count toward the
        // expected saves.
        boolean isTitle = "1".equals(grids.get(0).cell_is_name);
        int padding = ScreenUtil.dip2px(5);

        // 处理一行内的每一列
        if (isTitle) {
            for (int c = 0; c < grids.size(); c++) {
                // A width of 0 combined with a weight makes the row's width be divided by weight
                // alone.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                params2.gravity = Gravity.CENTER;
                // Ratios are read as percentages: 30 and 70 give weights 0.3 and 0.7. Only their
                // proportion affects the layout.
                params2.weight = weights == null ? 1 : weights[c] / 100;

                TextView textView = new TextView(this);
                params2.setMargins(0, padding, 0, padding);
                textView.setLayoutParams(params2);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.text_color));
                textView.setText(grids.get(c).cell_name);
                linearLayout.addView(textView);
                gridEditTexts.put(grids.get(c).id, null);
            }
        } else {
            EditText editText;
            for (int c = 0; c < grids.size(); c++) {
                TemplateContentGrid grid = grids.get(c);
                // cell_input_type must parse as an integer, otherwise NumberFormatException is
                // thrown before any branch runs.
                int type = Integer.valueOf(grid.cell_input_type);
                if ("1".equals(grid.cell_input_type)) {
                    // 单行文本
                    editText = new EditText(this);
                    editText.setPadding(padding, padding, padding, padding);
                    editText.setBackgroundResource(R.drawable.round_white_bg);
                    editText.setSingleLine(true);
                    editText.setHint(grid.remark);
                } else if ("2".equals(grid.cell_input_type)) {
                    // 多行文本
                    editText = new EditText(this);
                    editText.setPadding(padding, padding, padding, padding);
                    editText.setBackgroundResource(R.drawable.round_white_bg);
                    editText.setSingleLine(false);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    editText.setHint(grid.remark);
                } else if ("3".equals(grid.cell_input_type)) {
                    // Types "3", "4" and any unrecognised type create no view, yet the cell is
                    // still mapped to null below, counted and saved with a null value.
                    editText = null;
                } else if ("4".equals(grid.cell_input_type)) {
                    editText = null;
                } else if ("5".equals(grid.cell_input_type)) {
                    // 日期时间
                    editText = new EditText(this);
                    // Date-time cells get only the input type, without the padding, background and
                    // hint that text cells receive.
                    editText.setInputType(InputType.TYPE_CLASS_DATETIME);
                } else
                    editText = null;

                if (editText != null) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    params2.gravity = Gravity.CENTER;
                    // Same weighting rule as in header rows.
                    params2.weight = weights == null ? 1 : weights[c] / 100;
                    params2.setMargins(padding, padding, padding, padding);
                    editText.setLayoutParams(params2);
                    linearLayout.addView(editText);
                }

                // Every cell gets an entry, so gridEditTexts.size() equals the number of cells
                // shown.
                gridEditTexts.put(grid.id, editText);
            }
        }

        return linearLayout;
    }

    /**
     * Recursively collects the nodes whose parent matches parentContentId, attaching each node's
     * children and cells. Ids are compared with equals, so boxed values match by value. Each level
     * scans the whole list, and a node whose parent is never reached from the top level is left
     * out of the tree.
     */
    private List<TemplateContent> buildChildContents(Long parentContentId, TemplateDetail templateDetail) {
        List<TemplateContent> all = templateDetail.contentList;
        List<TemplateContent> list = new ArrayList<>();

        for (TemplateContent c : all) {
            if ((parentContentId == null && c.parent_content_id == null)
                    || (parentContentId != null && parentContentId.equals(c.parent_content_id))) {
                c.children = buildChildContents(c.id, templateDetail);
                // Null when there is no cell list or no matching cell.
                c.grids = filterGrids(c.id, templateDetail.contentListGrid);
                list.add(c);
            }
        }
        return list;
    }

    /**
     * 根据父节点id获取对应的单元格集合，如果找不到返回null
     *
     * @param parentContentId 父节点id
     * @param all             所有的单元格（contentListGrid）
     */
    private List<TemplateContentGrid> filterGrids(Long parentContentId, List<TemplateContentGrid> all) {
        List<TemplateContentGrid> list = new ArrayList<>();
        // A missing list is treated like having no matches, so callers only need to test for null.
        if (all == null)
            return null;
        for (TemplateContentGrid grid : all) {
            if ((parentContentId == null && grid.parent_content_id == null)
                    || (parentContentId != null && parentContentId.equals(grid.parent_content_id))) {
                list.add(grid);
            }
        }
        return list.size() > 0 ? list : null;
    }

    private String formatTime(long millis) {
        // Minute precision. This is the text that submit later sends as the start or end time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA);
        Date date = new Date(millis);
        return format.format(date);
    }

    // 选择客户
    @OnClick(R.id.tv_customer_info)
    public void selectCustomer(View view) {
        // Request code 1 is the one onActivityResult accepts.
        startActivityForResult(new Intent(this, CustomerListActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or a missing intent leave the current customer
        // unchanged.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }

        // An absent extra gives null, which submit rejects for type "2" templates.
        customerId = data.getStringExtra("KEY_CUSTOMER_ID");
        String customerName = data.getStringExtra("KEY_CUSTOMER_NAME");
        tvCustomerInfo.setText(customerName);
    }

    // 开始时间
    @OnClick(R.id.tv_consult_start_time)
    public void onStartTime(View view) {
        // The title and callback are set on every click, because the dialog is shared with the end
        // picker.
        timePickerDialog.setTitle(getString(R.string.consult_lenght));
        timePickerDialog.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millis) {
                // A start later than an already picked end is refused. An equal start is accepted,
                // and any start is accepted while no end is set.
                if (millis > endTimeMillis && endTimeMillis != -1) {
                    ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_start_time_over));
                    return;
                }
                // Only picking the end recomputes the length field, so changing the start
                // afterwards leaves the old length in place.
                tvConsultStartTime.setText(formatTime(millis));
                startTimeMillis = millis;
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    // 结束时间
    @OnClick(R.id.tv_consult_end_time)
    public void onEndTime(View view) {
        timePickerDialog.setTitle(getString(R.string.consult_lenght));
        timePickerDialog.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millis) {
                // An end time needs a picked start, including in report mode, where
                // startTimeMillis stays -1 until the user picks one.
                if (startTimeMillis == -1) {
                    ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_end_time_no_starttime));
                    return;
                }
                // An end equal to the start is accepted and gives length 0, which submit then
                // rejects for type "2".
                if (millis < startTimeMillis) {
                    ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_end_time_error));
                    return;
                }

                tvConsultEndTime.setText(formatTime(millis));
                endTimeMillis = millis;

                // Always true at this point, because a missing start returned above.
                if (startTimeMillis != -1) {
                    // 自动设置时长
                    long diff = endTimeMillis - startTimeMillis;
                    // Integer division truncates to whole minutes. A gap of 5,400,000 ms gives 90,
                    // and 90 seconds gives 1.
                    long minutes = diff / (60 * 1000);

                    etConsultLength.setText(String.valueOf(minutes));
                }
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    // 保存草稿
    @OnClick(R.id.btn_save_draft)
    public void saveDraft(View view) {
        // Status 1 saves a draft and status 2 saves and uploads; both go through the same submit
        // flow.
        submit(1);
    }

    // 保存上传
    @OnClick(R.id.btn_save_upload)
    public void saveUpload(View view) {
        submit(2);
    }

    private boolean validateInputs() {
        // Stops at the first editable input with empty content. HashMap order is unspecified, so
        // with several empty fields the title shown in the toast is not fixed.
        Iterator iterator = inputViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            InputView inputView = (InputView) entry.getValue();
            if (!(inputView.isEditable() &&
                    TextUtils.isEmpty(inputView.getEditContent())))
                continue;
            ToastUtil.show(TemplateDetailActivity.this,
                    getString(R.string.prompt_param_error, inputView.getTitle()));
            return false;
        }
        return true;
    }

    private void submit(int status) {
        if (!validateInputs())
            return;

        // Reset before any asynchronous save begins, so the completion check compares only this
        // round's results.
        savedCount = 0;
        failedCount = 0;

        String templateName = etTemplateName.getText().toString().trim();
        String timeStart = null;
        String timeEnd = null;
        Float timeLength = null;
        String shareCustomer = null;
        String shareGuardian = null;

        // Customer, time and share fields are collected only for type "2" templates; otherwise
        // they are sent as null.
        if ("2".equals(templateDetail.template.template_type)) {
            timeStart = tvConsultStartTime.getText().toString().trim();
            timeEnd = tvConsultEndTime.getText().toString().trim();
            String l = etConsultLength.getText().toString().trim();
            // An empty length becomes 0, which is rejected just below. Non-numeric text would
            // throw NumberFormatException.
            timeLength = TextUtils.isEmpty(l) ? 0 : Float.valueOf(l);
            shareCustomer = checkBoxShareCustomer.isChecked() ? "true" : "false";
            shareGuardian = checkBoxShareGuardian.isChecked() ? "true" : "false";

            // 检查输入是否合法
            if (TextUtils.isEmpty(customerId)) {
                ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_select_customer));
                return;
            }
            if (TextUtils.isEmpty(timeStart)) {
                ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_input_start_time));
                return;
            }
            if (TextUtils.isEmpty(timeEnd)) {
                ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_input_end_time));
                return;
            }
            if (timeLength == 0) {
                ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_consult_length));
                return;
            }
        }

        // The name is checked after the type "2" checks, so those messages appear first.
        if (TextUtils.isEmpty(templateName)) {
            ToastUtil.show(TemplateDetailActivity.this, getString(R.string.prompt_input_template_name));
            return;
        }

        // Closed either by finishSave or by the record save's onError.
        showLoadingDialog();

        // The record is saved first because every content save needs its id, which arrives in
        // onSaved.
        mPresenter.saveRecord(reportId, templateDetail.template.id, templateName,
                status, customerId, timeStart, timeEnd, timeLength, shareCustomer, shareGuardian, new TemplateReportService.SaveRecordCallback() {
                    @Override
                    public void onSaved(SaveRecord saveRecord) {
                        reportId = saveRecord.record.id;

                        // 保存所有子元素内容
                        saveAllContents();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtil.show(TemplateDetailActivity.this, errorMessage);
                        TemplateDetailActivity.this.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Top-level nodes have no saved parent, so null is passed as their record parent id.
     */
    private void saveAllContents() {
        for (TemplateContent templateContent : rootContent.children) {
            saveContent(templateContent, null);
        }
    }

    /**
     * One presenter call per node. Children and cells are saved only after their parent succeeds,
     * because each needs the id the server returns for the parent.
     */
    private void saveContent(TemplateContent templateContent, Long recordParentContentId) {
        InputView inputView = inputViews.get(templateContent.id);
        String title = templateContent.content_title;
        // Never null for a node in the tree, since createContentView registered every node.
        String value = inputView.getEditContent();

        long templateContentId = templateContent.id;
        // Only top-level nodes and nodes that own cells send a memo flag: "1" when checked, "2"
        // otherwise. Nested nodes without cells send null.
        String isMemo = (recordParentContentId == null || templateContent.grids != null) ? (inputView.isChecked() ? "1" : "2") : null;

        // When editing a report, the node's own id identifies the stored value to update and
        // template_content_id links it to the template. In template mode the node id itself is the
        // template link and no value id is sent.
        if (reportMode) {
            currentContentId = templateContent.id;
            templateContentId = templateContent.template_content_id;
        }

        mPresenter.saveContent(currentContentId, title, value, null, reportId,
                recordParentContentId, templateDetail.template.id, templateContentId, isMemo, new TemplateReportService.SaveContentCallback() {
                    @Override
                    public void onSaved(TemplateContent content, String lastId) {
                        savedCount++;

                        if (templateContent.children != null && templateContent.children.size() > 0) {
                            for (TemplateContent child : templateContent.children) {
                                // Every child gets the new parent id before any child is saved, so
                                // each recursive call passes the correct record parent.
                                child.recordParentContentId_ = content.id;
                            }

                            for (TemplateContent child : templateContent.children) {
                                saveContent(child, child.recordParentContentId_);
                            }
                        }

                        if (templateContent.grids != null && templateContent.grids.size() > 0) {
                            saveGrids(templateContent, content.id);
                        }

                        // 所有content保存完毕
                        finishSaveWhenAllDone();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // A failed node's descendants and cells will never be attempted, so
                        // countUnsaved adds them as failures. For example, a node with two
                        // children of three cells each adds 1 + (1+3) + (1+3) = 9, which lets the
                        // total still reach the target.
                        failedCount += 1 + countUnsaved(templateContent);
                        ToastUtil.show(TemplateDetailActivity.this, errorMessage);
                        finishSaveWhenAllDone();
                    }
                });
    }

    private int countUnsaved(TemplateContent content) {
        // Includes the node's own cells, because they too are saved only after the node succeeds.
        int count = content.grids != null ? content.grids.size() : 0;
        if (content.children != null) {
            for (TemplateContent child : content.children) {
                count += 1 + countUnsaved(child);
            }
        }
        return count;
    }

    /**
     * 保存content的所有cells
     */
    private void saveGrids(TemplateContent content, Long valueParentContentId) {
        // 保存表格内容的值
        for (TemplateContentGrid grid : content.grids) {
            // Header and unsupported cells have no editor, so their value is saved as null.
            EditText editText = gridEditTexts.get(grid.id);
            String value = null;
            if (editText != null)
                value = editText.getText().toString().trim();

            // In template mode a new value is created (id null) for template cell grid.id. In
            // report mode grid.id is the stored value to update and template_cell_id is the
            // template cell.
            Long id = null, templateCellId = grid.id;
            if (reportMode) {
                id = grid.id;
                templateCellId = grid.template_cell_id;
            }

            saveGrid(valueParentContentId, templateCellId, value, id);
        }
    }

    /**
     * 保存grid内容
     *
     * @param valueParentContentId 父节点的值的id
     * @param templateCellId       对应单元格的id
     * @param value                要保存的内容
     * @param id                   当前内容的id
     */
    private void saveGrid(Long valueParentContentId, Long templateCellId, String value, Long id) {
        // Each cell produces exactly one counted callback, whether it succeeds or fails.
        mPresenter.saveContentValue(valueParentContentId, templateCellId,
                value, id, new TemplateReportService.SaveContentCallback() {
                    @Override
                    public void onSaved(TemplateContent content, String lastId) {
                        savedCount++;
                        finishSaveWhenAllDone();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        failedCount++;
                        ToastUtil.show(TemplateDetailActivity.this, errorMessage);
                        finishSaveWhenAllDone();
                    }
                });
    }

    /**
     * Every content and cell save, done or failed, counts once; the last one finishes the save.
     */
    private void finishSaveWhenAllDone() {
        // The target is one per registered node plus one per cell. For example, three nodes and a
        // 2x2 table give 7. Because ids are map keys, duplicate ids would lower the target.
        if (savedCount + failedCount == inputViews.size() + gridEditTexts.size()) {
            finishSave();
        }
    }

    private void finishSave() {
        dismissLoadingDialog();
        // Any failure turns the final toast into a count of failed saves; success shows a single
        // confirmation.
        if (failedCount > 0) {
            ToastUtil.show(this, getString(R.string.all_complete_with_err, failedCount));
        } else {
            ToastUtil.show(this, getString(R.string.all_save_success));
        }
        // The activity closes in both cases, including when some saves failed.
        finish();
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}
