// Stand-in for the AHBottomNavigation library's AHBottomNavigation: a horizontal bar of one item view (icon, title, notification badge) per item; the selected item takes the accent colour, the others the inactive colour; taps and setCurrentItem select an item and tell the OnTabSelectedListener. Only the members the app uses (the AndroidX build of the library is not served).
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    private static final String TAG = "AHBottomNavigation";

    public enum TitleState {
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        /**
         * @return false to keep the current item selected
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<View> itemViews = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> notificationViews = new ArrayList<>();

    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.ALWAYS_SHOW;
    private int currentItem = 0;
    private int accentColor = Color.parseColor("#F63D2B");
    private int inactiveColor = Color.parseColor("#747474");
    private int notificationBackgroundColor = Color.parseColor("#F63D2B");
    private boolean translucentNavigationEnabled;

    public AHBottomNavigation(Context context) {
        super(context);
        init();
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(56));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Adds an item (used by AHBottomNavigationAdapter.setupWithBottomNavigation). The colour is the item's
     * colour for the coloured mode, which the app never turns on, so it is not shown.
     */
    void addItem(CharSequence title, Drawable icon, int color) {
        final int position = itemViews.size();
        Context context = getContext();

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setMinimumHeight(dp(56));
        item.setClickable(true);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItems(position, true);
            }
        });

        FrameLayout iconFrame = new FrameLayout(context);
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(icon != null ? icon.mutate() : null);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));

        TextView notificationView = new TextView(context);
        notificationView.setTextColor(Color.WHITE);
        notificationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        notificationView.setGravity(Gravity.CENTER);
        notificationView.setMinWidth(dp(16));
        notificationView.setPadding(dp(3), 0, dp(3), 0);
        notificationView.setVisibility(GONE);
        FrameLayout.LayoutParams notificationParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END);
        iconFrame.addView(notificationView, notificationParams);
        iconFrame.setPadding(dp(8), 0, dp(8), 0);
        item.addView(iconFrame, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        item.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        itemViews.add(item);
        iconViews.add(iconView);
        titleViews.add(titleView);
        notificationViews.add(notificationView);
        updateColors();
        updateNotificationBackground(notificationView);
    }

    private void updateItems(int itemIndex, boolean useCallback) {
        if (tabSelectedListener != null && useCallback) {
            boolean selectionAllowed = tabSelectedListener.onTabSelected(itemIndex, currentItem == itemIndex);
            if (!selectionAllowed) return;
        }
        currentItem = itemIndex;
        updateColors();
    }

    private void updateColors() {
        for (int i = 0; i < itemViews.size(); i++) {
            int color = i == currentItem ? accentColor : inactiveColor;
            iconViews.get(i).setColorFilter(color);
            titleViews.get(i).setTextColor(color);
            titleViews.get(i).setVisibility(titleState == TitleState.ALWAYS_SHOW ? VISIBLE : GONE);
            itemViews.get(i).setSelected(i == currentItem);
        }
    }

    private void updateNotificationBackground(TextView notificationView) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(notificationBackgroundColor);
        notificationView.setBackground(background);
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateColors();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        updateColors();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        updateColors();
    }

    public void setNotificationBackgroundColor(int color) {
        this.notificationBackgroundColor = color;
        for (TextView notificationView : notificationViews) {
            updateNotificationBackground(notificationView);
        }
    }

    /**
     * Kept as set; the bar only grows by the navigation bar height when the window's theme makes the
     * navigation bar translucent, which the app's themes don't.
     */
    public void setTranslucentNavigationEnabled(boolean translucentNavigationEnabled) {
        this.translucentNavigationEnabled = translucentNavigationEnabled;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Selects the item at position and tells the listener (wasSelected when it was already the current one).
     */
    public void setCurrentItem(int position) {
        if (position >= itemViews.size() || position < 0) {
            Log.w(TAG, "The position is out of bounds of the items (" + itemViews.size() + " elements)");
            return;
        }
        updateItems(position, true);
    }

    /**
     * Shows title as the badge of the item at itemPosition; an empty or null title hides it.
     */
    public void setNotification(String title, int itemPosition) {
        if (itemPosition < 0 || itemPosition >= notificationViews.size()) {
            Log.w(TAG, "The position is out of bounds of the items (" + notificationViews.size() + " elements)");
            return;
        }
        TextView notificationView = notificationViews.get(itemPosition);
        notificationView.setText(title);
        notificationView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }
}
