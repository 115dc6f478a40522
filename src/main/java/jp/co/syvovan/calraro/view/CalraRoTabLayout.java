/*
 * Material tab layout subclass whose selectTab override only calls the base method, so tab
 * selection behaves as in TabLayout.
 */
package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class CalraRoTabLayout extends TabLayout {
    public CalraRoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void selectTab(Tab tab, boolean updateIndicator) {
        super.selectTab(tab, updateIndicator);
    }


}
