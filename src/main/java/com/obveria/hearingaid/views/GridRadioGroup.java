/*
 * Lays radio buttons out in a grid of columnNum equal-width columns with 1-pixel gaps around every
 * cell. onMeasure gives each child the cell width and sizes the group from the row count, then
 * onLayout places children row by row using those measured sizes. columnNum comes from the
 * columnNum XML attribute, default 2, or from setColumnNum, and must not be zero since both passes
 * divide by it.
 */
package com.obveria.hearingaid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.obveria.hearingaid.R;

/**
 * <declare-styleable name="GridRadioGroup">
 * <attr name="columnNum" format="integer"></attr>
 * </declare-styleable>
 */
public class GridRadioGroup extends RadioGroup {

    private int columnNum = 2;

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().
                obtainStyledAttributes(attrs,
                        R.styleable.GridRadioGroup, 0, 0);
        try {
            columnNum = a.getInt(R.styleable.GridRadioGroup_columnNum, 2);
        }finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int left = columnNum + 1;
        // Subtracts one pixel per gap, columnNum + 1 of them: width 1003 with 2 columns gives
        // (1003 - 3) / 2 = 500.
        int w = (totalWidth - left) / columnNum;
        //最大宽

        int measuredHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            //测试子View
            View childView = getChildAt(i);
            // A height spec of 0 is UNSPECIFIED, letting each child choose its own height.
            childView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),0 );

            // Keeps only the last child's height, so every row is taken to be as tall as that one.
            measuredHeight = childView.getMeasuredHeight();
        }

        int row = count % columnNum == 0 ? count / columnNum : count / columnNum + 1;

        // Rows plus one gap above each and a final gap: 5 children in 2 columns make 3 rows, and
        // height 100 gives 304.
        int totalHeight = measuredHeight * row + row + 1;

        setMeasuredDimension(widthMeasureSpec, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 1px gap between cells
        l = 1;
        int childCount = getChildCount();
        int newHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int viewMeasuredWidth = view.getMeasuredWidth();
            int viewMeasuredHeight = view.getMeasuredHeight();

            int index = i % columnNum;

            // The row index grows each time the column wraps back to 0 after the first row, e.g.
            // at i = 2 and 4 with two columns.
            if (i >= columnNum) {
                if (index == 0) {
                    newHeight++;
                }
            }

            // Coordinates are relative to this group, so the incoming l and t are ignored: with
            // 500 by 100 cells, child 3 of two columns goes to (502, 102) to (1002, 202).
            view.layout(index * viewMeasuredWidth + index + l,
                    newHeight * viewMeasuredHeight + newHeight + l,
                    viewMeasuredWidth + viewMeasuredWidth * index + index + l,
                    viewMeasuredHeight + viewMeasuredHeight * newHeight + newHeight + l);
        }
    }

    /**
     * Does not request layout; the new count applies at the next measure pass.
     */
    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }
}
