/*
 * Renders a table of grid cells as EditText children of a support GridLayout and draws divider
 * lines over them. fillGrid places one cell per TemplateContentGrid at its parsed 1-based
 * position, with column widths weighted by the given ratios. Name cells are always read-only;
 * content cells may be editable and write their text back into their own grid object. setOwner
 * supplies the item view and listener that edits are reported to. setLineStyle must run before the
 * first draw, because dispatchDraw uses its paint.
 */
package com.sellalin.consult.view.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayout;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.SimpleTextWatcher;

import java.util.List;

public class TplGridLayout extends GridLayout {

    private Paint linePaint;
    /**
     * Passed to onGridEdited as the view the edit came from; set through setOwner.
     */
    private TemplateContentView parentLayout;
    private TemplateContentView.EditListener editListener;

    public TplGridLayout(Context context) {
        this(context, null);
    }

    public TplGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOwner(TemplateContentView parentLayout, TemplateContentView.EditListener listener) {
        this.parentLayout = parentLayout;
        editListener = listener;
    }

    public void fillGrid(List<TemplateContentGrid> grids, int rows, int columns, float[] columnRatios, boolean editable) {
        // Null or empty grids leave the layout untouched, without even setting the row and column
        // counts.
        if (grids == null || grids.size() == 0) {
            return;
        }

        // A ratio array whose length does not match the column count is discarded; for example,
        // {1, 2} with 3 columns becomes {1, 1, 1}.
        if (columnRatios == null || columnRatios.length != columns) {
            columnRatios = new float[columns];
            for (int i = 0; i < columnRatios.length; i++) {
                columnRatios[i] = 1;
            }
        }

        setRowCount(rows);
        setColumnCount(columns);
        int padding = DensityUtil.dpToPx(getContext(), 6);

        for (int j = 0; j < grids.size(); j++) {
            TemplateContentGrid grid = grids.get(j);
            //first parse ";", if failed, retry ","
            int[] cellPosition = TemplateHelper.parseCellPosition(grid.cell_position, ";");
            if (cellPosition == null) {
                cellPosition = TemplateHelper.parseCellPosition(grid.cell_position, ",");
            }

            // A position that parses with neither separator aborts the whole fill.
            if (cellPosition == null) {
                throw new IllegalArgumentException("cell_position格式错误：" + grid.cell_position);
            }

            // The parsed position is 1-based, row first, then column; a parse result of {2, 3}
            // places the cell at row index 1, column index 2.
            int x = cellPosition[0] - 1, y = cellPosition[1] - 1;
            GridLayout.LayoutParams params;
            EditText et;
            if ("1".equals(grid.cell_is_name)) {//name cell
                et = createNameCell(padding, padding, grid);
            } else {//content
                et = createContentCell(padding, padding, editable, grid);
            }
            params = new GridLayout.LayoutParams();
            // Zero width plus the column weight makes columns share the width by their ratios;
            // with {1, 2, 1}, the middle column gets twice the share of each outer one.
            params.width = 0;
            params.height = LayoutParams.MATCH_PARENT;
            params.rowSpec = spec(x, 1);
            params.columnSpec = spec(y, 1, columnRatios[y]);
            addView(et, params);
        }
    }

    private EditText createNameCell(int hPadding, int vPadding, TemplateContentGrid grid) {
        EditText et = new EditText(getContext());
        et.setGravity(Gravity.CENTER);
        et.setPadding(hPadding, vPadding, hPadding, vPadding);
        et.setBackgroundColor(Color.TRANSPARENT);
        et.setTextAppearance(getContext(), "1".equals(grid.cell_is_bold) ?
                R.style.TplGridTitleBold : R.style.TplGridTitleNormal);
        // cell_input_type "1" limits the name cell to one line; other values leave the line count
        // free.
        boolean singleLine = "1".equals(grid.cell_input_type);//单行文本

        et.setInputType(singleLine ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        if (singleLine) {
            et.setMaxLines(1);
        }

        // Name cells never take focus or input, whatever the editable flag says.
        et.setFocusable(false);
        et.setClickable(false);
        et.setCursorVisible(false);
        et.setFocusableInTouchMode(false);
        et.setText(grid.cell_name);
        return et;
    }

    private EditText createContentCell(int hPadding, int vPadding, boolean editable,
                                       TemplateContentGrid grid) {
        final EditText et = new EditText(getContext());
        et.setGravity(Gravity.LEFT | Gravity.TOP);
        et.setPadding(hPadding, vPadding, hPadding, vPadding);
        et.setBackgroundColor(Color.TRANSPARENT);
        et.setTextAppearance(getContext(), "1".equals(grid.cell_is_bold) ?
                R.style.TplGridContentBold : R.style.TplGridContentNormal);
        boolean singleLine = "1".equals(grid.cell_input_type);//单行文本
        et.setInputType(singleLine ? InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        if (singleLine) {
            et.setMaxLines(1);
        }

        // When not editable, the cell shows its value but takes no focus, clicks or cursor.
        et.setFocusable(editable);
        et.setClickable(editable);
        et.setCursorVisible(editable);
        et.setFocusableInTouchMode(editable);
        if (editable) {
            // The grid object travels in the tag, so the watcher writes into the same instance
            // that fillGrid received.
            et.setTag(grid);
            et.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    TemplateContentGrid grid = (TemplateContentGrid) et.getTag();
                    // Each change stores the whole text, marks the cell, and reports it with type
                    // 0 and the owner view.
                    grid.cell_value = s.toString();
                    grid.setNodeStatus(2);
                    if (editListener != null) {
                        editListener.onGridEdited(parentLayout, 0, grid);
                    }
                }
            });
        }

        // The watcher is already attached, so in editable mode this first setText also runs it.
        // cell_value is rewritten with its own text and the cell is marked. The listener is told
        // only if setOwner was called before fillGrid.
        et.setText(grid.cell_value);

        return et;
    }

    public void setLineStyle(float strokeWidth, int lineColor) {
        // The paint is created once and reused, so later calls only restyle it; invalidate then
        // redraws with the new style.
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);

        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the lines land on top of the cells.
        super.dispatchDraw(canvas);
        int cells = getChildCount();
        int rows = getRowCount();
        int columns = getColumnCount();
        //画横线
        for (int i = 0; i < rows - 1; i++) {
            // The child at index i * columns is taken as the first cell of row i, which holds when
            // grids are listed row by row with one entry per cell. For example, with 3 rows and 2
            // columns, the two inner lines sit at the bottoms of children 0 and 2.
            int position = i * columns;
            if (position >= cells) {
                break;
            }
            View cell = getChildAt(position);
            float y = cell.getBottom();
            canvas.drawLine(0, y, getWidth(), y, linePaint);
        }
        //画竖线
        for (int i = 0; i < columns - 1 && i < cells; i++) {
            // Column edges come from the first row's cells, shifted left by half the stroke so the
            // line lies just inside each cell's right edge. Adding 0.5 before the int cast rounds
            // to the nearest pixel.
            View cell = getChildAt(i);
            float x = (int) (cell.getRight() - linePaint.getStrokeWidth() / 2f + 0.5f);
            canvas.drawLine(x, 0, x, getHeight(), linePaint);
        }
        //画外框
        float y = (int) (0 + linePaint.getStrokeWidth() / 2f + 0.5f);
        // y is inset by half the stroke so the top frame line stays inside the view; a stroke of 2
        // gives 2 / 2 + 0.5 = 1.5, cast to 1.
        canvas.drawLine(0, y, getWidth(), y, linePaint);

        float x = (int) (0 + linePaint.getStrokeWidth() / 2f + 0.5f);
        canvas.drawLine(x, 0, x, getHeight(), linePaint);

        // The right and bottom frame lines are inset the other way; a width of 300 with stroke 2
        // gives 300 - 1 + 0.5 = 299.5, cast to 299.
        x = (int) (getWidth() - linePaint.getStrokeWidth() / 2f + 0.5f);
        canvas.drawLine(x, 0, x, getHeight(), linePaint);

        y = (int) (getHeight() - linePaint.getStrokeWidth() / 2f + 0.5f);
        canvas.drawLine(0, y, getWidth(), y, linePaint);
    }
}
