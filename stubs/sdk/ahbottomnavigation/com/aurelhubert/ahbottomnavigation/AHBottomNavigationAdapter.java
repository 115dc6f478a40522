// Stand-in for the AHBottomNavigation library's AHBottomNavigationAdapter: reads a menu resource and adds one item (title, icon, colour) per menu item to an AHBottomNavigation. Only the members the app uses.
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class AHBottomNavigationAdapter {

    private final Menu mMenu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        PopupMenu popupMenu = new PopupMenu(activity, new View(activity));
        mMenu = popupMenu.getMenu();
        activity.getMenuInflater().inflate(menuRes, mMenu);
    }

    /**
     * Adds the menu's items to bottomNavigation; colors[i] (when given) is the colour of item i.
     */
    public void setupWithBottomNavigation(AHBottomNavigation bottomNavigation, int[] colors) {
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            int color = colors != null && i < colors.length ? colors[i] : 0;
            bottomNavigation.addItem(item.getTitle(), item.getIcon(), color);
        }
    }
}
