/*
 * Grid view that measures its height against a very large AT_MOST limit, so it takes the height of
 * its content inside a scrolling parent.
 */
package com.sellalin.consult.view;

import android.widget.GridView;

public class RvNestedGridView extends GridView {

    protected RvNestedGridView(){
        super(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the bits that MeasureSpec leaves beside the
        // mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
