// Stand-in for the FlycoTabLayout 2.1.2 library (not served): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sellalin.consult.R;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, one per CustomTabEntity (icon above title when icons are on), with an
 * underline under the current tab and a red badge (count or dot) per tab.
 * Layout attributes: tl_iconVisible (default false), tl_textSelectColor, tl_textUnselectColor,
 * tl_textsize, tl_indicator_color, tl_indicator_height.
 */
public class CommonTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    private int currentTab;

    private boolean iconVisible;
    private int textSelectColor;
    private int textUnselectColor;
    private float textSizePx;
    private int indicatorHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        // The library's defaults differ: tl_iconVisible is true there and tl_textsize is 13sp, so
        // layouts that leave these attributes out look different with this stub.
        iconVisible = ta.getBoolean(R.styleable.CommonTabLayout_tl_iconVisible, false);
        textSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, 0xFF2FDFBD);
        textUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, 0xFF999999);
        textSizePx = ta.getDimension(R.styleable.CommonTabLayout_tl_textsize, sp(15));
        indicatorPaint.setColor(ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, textSelectColor));
        indicatorHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_indicator_height, dp(2));
        ta.recycle();

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per entity and selects the current tab (the first at the start).
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty list is accepted here and gives an empty row of tabs, while the library throws
        // IllegalStateException for a null or empty list.
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(createTab(i), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects a tab without calling the listener.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    /**
     * showMsg: a badge with the count (99+ above 99) on this tab.
     */
    public void showMsg(int position, int num) {
        // A position past the last tab is ignored here, while the library moves it to the last
        // tab; a count of zero or less is shown as that number here, where the library shows a dot
        // instead.
        TextView badge = getBadge(position);
        if (badge == null) {
            return;
        }
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setMinWidth(dp(16));
        badge.setMinHeight(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setVisibility(VISIBLE);
    }

    /**
     * showDot: a small red dot on this tab.
     */
    public void showDot(int position) {
        TextView badge = getBadge(position);
        if (badge == null) {
            return;
        }
        badge.setText("");
        badge.setMinWidth(dp(8));
        badge.setMinHeight(dp(8));
        badge.setPadding(0, 0, 0, 0);
        badge.setVisibility(VISIBLE);
    }

    /**
     * isIconVisible: whether tabs show icons (attribute tl_iconVisible).
     */
    public boolean isIconVisible() {
        return iconVisible;
    }

    private View createTab(final int position) {
        CustomTabEntity entity = tabEntities.get(position);
        FrameLayout tab = new FrameLayout(getContext());

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setVisibility(iconVisible ? VISIBLE : GONE);
        content.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(0xFFF23030);
        badgeBackground.setCornerRadius(dp(8));
        badge.setBackgroundDrawable(badgeBackground);
        badge.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        badgeParams.topMargin = dp(4);
        badgeParams.rightMargin = dp(4);
        tab.addView(badge, badgeParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout content = (LinearLayout) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            ImageView icon = (ImageView) content.getChildAt(0);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            } else {
                icon.setImageDrawable(null);
            }
            ((TextView) content.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    private TextView getBadge(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= tabsContainer.getChildCount() || indicatorHeight <= 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
