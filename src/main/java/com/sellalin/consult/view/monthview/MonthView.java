/*
 * Draws one calendar month as a seven-column grid by painting a single adapter-supplied item view
 * once per day cell, and turns taps into a selected date. setAdapter builds the day list and row
 * count. onMeasure sizes the cells from the available width and the item view's measured height.
 * onDraw shifts the canvas to each cell, then binds and draws that same view there. onTouchEvent
 * records where the finger went down and cancels the tap on large vertical movement; onClick maps
 * the position to a cell, stores the date and notifies the listener. Without an adapter it
 * measures and draws as a plain View.
 */
package com.sellalin.consult.view.monthview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Date;
import java.util.List;

/**
 * 自定义月份视图，数据与逻辑的
 *  绘图通过测量改变布局大小模拟
 */
public class MonthView extends View implements View.OnClickListener {
    /**
     * Today's entry, flagged as the current day and styled once, then handed to buildMonthDays
     * each time a month is built.
     */
    private Calendar calendar;
    /**
     * Day entries in row-major grid order, read at index row * 7 + column by both onDraw and
     * onClick.
     */
    private List<Calendar> dates;
    private MonthAdapter adapter;
    private OnItemSelectListener listener;
    private Date selectedDate;
    /**
     * Grid rows: 6 when neighbouring months are shown, otherwise just enough to hold the month's
     * own days.
     */
    private int rowCount;
    /**
     * Cell size in pixels, set in onMeasure and reused by drawItem and onClick.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Touch coordinates saved in onTouchEvent and read by onClick to find the tapped cell.
     */
    private float downX;
    private float downY;
    /**
     * Cleared when a gesture drifts more than 50 px vertically, so a vertical scroll does not
     * select a day.
     */
    private boolean clickable = true;

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        calendar = new Calendar();
        Date today = new Date();
        calendar.setYear(CalendarHelper.getDateValue("", today));
        calendar.setMonth(CalendarHelper.getDateValue("", today));
        calendar.setDay(CalendarHelper.getDateValue("", today));
        calendar.setCurrentDay(true);
        CalendarStyler.apply(calendar);
        // The platform's click detection then calls onClick after a tap, which reuses the
        // coordinates saved in onTouchEvent.
        setOnClickListener(this);
    }

    /**
     * 设置适配器
     */
    public void setAdapter(MonthAdapter adapter) {
        //和原来的相同不做处理
        if (null != adapter && adapter == this.adapter) {
            return;
        }
        this.adapter = adapter;
        // A null adapter only posts a redraw; onMeasure and onDraw then behave as a plain View.
        if (null == this.adapter) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        int year = this.adapter.getYear();
        int month = this.adapter.getMonth();
        boolean isSundayFirstDay = this.adapter.isSundayFirst();
        int firstDayOfWeek = isSundayFirstDay ? java.util.Calendar.SUNDAY : java.util.Calendar.MONDAY;
        //计算日历数据
        dates = CalendarHelper.buildMonthDays(year, month, calendar, firstDayOfWeek);
        int startDayPosition = CalendarHelper.getMonthStartOffset(year, month, firstDayOfWeek);
        int dayCount = CalendarHelper.getDaysInMonth(year, month);
        if (this.adapter.isOnlyCurrentMonth()) {
            //只显示当月数据，需要计算具体的行数
            int count = dayCount + startDayPosition;
            // Example: offset 5 plus 31 days gives 36 cells, 36 / 7 is 5 with remainder 1, so
            // rowCount is 6; offset 0 with 28 days fills exactly 4 rows.
            int additionalRow = count % 7 == 0 ? 0 : 1;
            rowCount = count / 7 + additionalRow;
        } else {
            //显示上月、当月、下月数据，最多6行
            rowCount = 6;
        }
        // The row count changes the height, so a layout pass is needed, not just a redraw.
        requestLayout();
    }

    /**
     * 设置选中的日期
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 设置日期选中监听器
     */
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null == adapter) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            //计算控件的宽度
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Seven cells share the width left after padding and eight column gaps, one before
            // each cell and one after the last. Example: 1080 px, no padding, 30 px gaps gives
            // (1080 - 240) / 7 = 120 px.
            itemWidth = (size - getPaddingLeft() - getPaddingRight() - 8 * adapter.getColumnPadding()) / 7;
            //构建布局参数
            View view = adapter.getItemView();
            // The shared item view is measured at the exact cell width with unbounded height to
            // learn its natural height.
            int makeMeasureSpecWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int makeMeasureSpecHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(makeMeasureSpecWidth, makeMeasureSpecHeight);
            //计算控件高度
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            //全部月份的布局高度
            int height = getPaddingTop() + getPaddingBottom()
                    + adapter.getRowPadding() * (rowCount + 1)
                    + view.getMeasuredHeight() * rowCount;
            // The natural height is padding plus rowCount rows and rowCount + 1 row gaps. EXACTLY
            // replaces it and AT_MOST caps it, and the cells then split whatever height was
            // chosen. Example: 600 px, 5 rows and 10 px gaps give (600 - 60) / 5 = 108 px per
            // cell.
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    //使用指定的高度
                    height = heightSize;
                    break;
                case MeasureSpec.AT_MOST:
                    //包裹内容
                    height = Math.min(height, heightSize);
                    break;
                // With no limit the natural height is kept, so each cell is just the item's
                // measured height.
                case MeasureSpec.UNSPECIFIED:
                    //不做限制
                    itemHeight = view.getMeasuredHeight();
                    //布局视图
                    view.layout(0, 0, itemWidth, itemHeight);
                    setMeasuredDimension(size, height);
                    return;
            }
            //计算每条目高度
            itemHeight = (height - (getPaddingTop() + getPaddingBottom()) - adapter.getRowPadding() * (rowCount + 1)) / rowCount;
            //布局视图
            view.layout(0, 0, itemWidth, itemHeight);
            // The measured width is the full offered size in every width mode.
            setMeasuredDimension(size, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == adapter) {
            super.onDraw(canvas);
        } else {
            // position advances for skipped cells too, so it stays equal to row * 7 + column.
            int position = 0;
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < 7; j++) {
                    Calendar item = dates.get(position);
                    // When only the current month is shown, cells outside it are left blank.
                    if (adapter.isOnlyCurrentMonth() && !item.isCurrentMonth()) {
                        position++;
                        continue;
                    }
                    drawItem(canvas, item, i, j, position);
                    position++;
                }
            }
        }
    }

    private void drawItem(Canvas canvas, Calendar item, int row, int column, int position) {
        // Cell origin is the padding, the cells before it, and one gap per cell including the
        // leading one. Example: column 2 with 120 px cells and 30 px gaps starts at 240 + 90 = 330
        // px.
        int translateX = getPaddingLeft() + itemWidth * column + (column + 1) * adapter.getColumnPadding();
        int translateY = getPaddingTop() + itemHeight * row + (row + 1) * adapter.getRowPadding();
        // Item months are one-based, so 1 is subtracted to match java.util.Calendar.MONTH in
        // isSameDate.
        boolean isSelectedDay = isSameDate(selectedDate, item.getYear(), item.getMonth() - 1, item.getDay());
        // One view is rebound and drawn for every cell. The canvas is shifted to the cell and back
        // so each cell starts from the untranslated canvas.
        View itemView = adapter.getItemView();
        adapter.bindItemView(itemView, item, isSelectedDay);
        canvas.translate(translateX, translateY);
        itemView.draw(canvas);
        canvas.translate(-translateX, -translateY);
    }

    /**
     * Compares only the year, zero-based month and day of month in the default time zone; a null
     * date never matches.
     */
    public boolean isSameDate(Date date, int year, int month, int day) {
        if (null == date) {
            return false;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return (c.get(java.util.Calendar.YEAR) == year) &&
                (c.get(java.util.Calendar.MONTH) == month) &&
                (c.get(java.util.Calendar.DATE) == day);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            //不响应多个手指同时点击
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                clickable = true;
                break;
            // The lift position overwrites the down position, so onClick, which runs after the up
            // event, uses where the finger was lifted.
            case MotionEvent.ACTION_UP:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (clickable) {
                    // Only vertical drift counts, and once cleared the flag stays false until the
                    // next down event.
                    clickable = Math.abs(event.getY() - downY) <= 50;
                }
                break;
        }
        // Every event reaches View's own handler so it can detect the tap and call onClick.
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored after a cancelled gesture or when no adapter is set.
        if (!clickable || null == adapter) {
            return;
        }
        Calendar item = null;
        //除去左右边留的空白
        int horizontalGap = adapter.getColumnPadding();
        int verticalGap = adapter.getRowPadding();
        // rowPosition comes from x, so it holds the column index, and colPosition from y holds the
        // row. Example: x = 400, no padding, 30 px gaps and 120 px cells give (400 - 15) / 150 =
        // 2, the third column.
        int rowPosition = (int) ((downX - getPaddingLeft() - horizontalGap / 2) / (itemWidth + horizontalGap));
        // Clamped to 6, the last of the seven columns.
        rowPosition = rowPosition >= 6 ? 6 : rowPosition;
        int colPosition = (int) ((downY - getPaddingTop() - verticalGap / 2) / (itemHeight + verticalGap));
        // Taps in the bottom padding are clamped to the last row.
        colPosition = colPosition >= rowCount - 1 ? rowCount - 1 : colPosition;
        // Uses the same row-major order as onDraw. A position outside dates leaves item null, and
        // the tap is dropped.
        int position = colPosition * 7 + rowPosition;
        if (position >= 0 && position < dates.size()) {
            item = dates.get(position);
        }
        if (null == item) {
            return;
        }
        //只显示当月，不能选择上月、下月
        if (adapter.isOnlyCurrentMonth() && !item.isCurrentMonth()) {
            return;
        }
        // getInstance starts from the current time, so the selected Date keeps today's time of day
        // and only the year, month and day are replaced.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.YEAR, item.getYear());
        c.set(java.util.Calendar.MONTH, item.getMonth() - 1);
        c.set(java.util.Calendar.DATE, item.getDay());
        // The date is stored before the listener runs, and the redraw lets drawItem highlight the
        // new cell.
        selectedDate = c.getTime();
        if (null != listener) {
            listener.onDateSelected(selectedDate);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Supplies the month, spacing and display options, plus the single cell view. onMeasure
     * measures and lays out getItemView's result, and drawItem fetches it again for every cell, so
     * it has to return the same instance each time.
     */
    public interface MonthAdapter {
        /**
         * 获取年份
         */
        int getYear();

        /**
         * 获取月份
         */
        int getMonth();

        /**
         * 获取水平方向item之间的空隙
         */
        int getColumnPadding();

        /**
         * 获取竖直方向item之间的空隙
         */
        int getRowPadding();

        /**
         * 每个月是否只显示当月，不包括上月，下月
         */
        boolean isOnlyCurrentMonth();

        /**
         * 星期天是否为第一天
         */
        boolean isSundayFirst();

        /**
         * 获取Item布局视图
         */
        View getItemView();

        /**
         * 设置item数据
         * @param item 数据for item
         * @param isSelected 判断是否选中
         */
        void bindItemView(View view, Calendar item, boolean isSelected);
    }

    /**
     * Receives the tapped date after MonthView has stored it as selected.
     */
    public interface OnItemSelectListener {
        void onDateSelected(Date date);
    }
}
