package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class WeeklyUpdateTabLayout extends TabLayout {
    public WeeklyUpdateTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void selectTab(Tab tab, boolean updateIndicator) {
        super.selectTab(tab, updateIndicator);
    }

}
