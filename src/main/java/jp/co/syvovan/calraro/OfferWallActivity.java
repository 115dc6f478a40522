/*
 * Shows a two-page pager with a page indicator and a skip button, and lets a tap on the content
 * toggle the toolbar and footer along with the immersive system UI. One Handler orders the
 * changes. Hiding the bars cancels a pending show and hides the system UI 300 ms later; showing
 * them cancels a pending hide and brings the bars back 300 ms later. The bars are first hidden 100
 * ms after creation, and tap events arrive through the EventBus only between onResume and onPause.
 */
package jp.co.syvovan.calraro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ui.OfferWallPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import jp.co.syvovan.calraro.viewer.ComicViewPager;

import org.greenrobot.eventbus.ThreadMode;

import event.ImageTapEvent;

public class OfferWallActivity extends BaseActivity {

    private ComicViewPager viewPager;
    View toolbarView;
    View footerView;

    /**
     * Total page count for the indicator. Pages are counted from the end, so pager position 0 is
     * shown as the last page.
     */
    int pageCount = 2;

    private ImageButton closeButton;
    private TextView pageIndicator;
    private Button skipButton;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickContentEvent(ImageTapEvent event) {
        toggleBars();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall);

        toolbarView = findViewById(R.id.toolbar);
        footerView = findViewById(R.id.footer_view);

        pageIndicator = (TextView) findViewById(R.id.page_indicator);
        pageIndicator.setText(String.format("1/%d", pageCount));

        skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(finishClickListener);

        viewPager = findViewById(R.id.view_pager);
        OfferWallPagerAdapter adapterPager = new OfferWallPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterPager);
        // Starts on position 1, shown as "1/2" by the text set above. The listener is added after
        // this, so the initial position does not go through onPageSelected.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The system UI runnables and showBars act on this view, and onPostCreate schedules them
        // only after it has been set.
        contentView = viewPager;

        setupToolbar();
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While the user drags on or toward position 0, the scroll reports position 0 and the
            // bars are shown.
            if (position == 0) {
                showBars();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Position 1 gives 2 - 1 = 1, shown as "1/2", and position 0 gives "2/2". The skip
            // button appears only on position 0.
            int pageIndex = pageCount - position;
            pageIndicator.setText(String.format("%d/%d", pageIndex, pageCount));
            if (position == 0) {
                skipButton.setVisibility(View.VISIBLE);
            } else {
                skipButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    private View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Skip and close both simply finish the activity.
            switch (view.getId()) {
                case R.id.skip_button:
                    finish();
                    break;
                case R.id.close_button:
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        scheduleHideBars(100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // ----------------------------------------
    //   fullscreen
    // ----------------------------------------

    private View contentView;
    /**
     * Starts false and is changed only by hideBars and showBars. toggleBars reads it to choose the
     * next action.
     */
    private boolean barsVisible;
    /**
     * Created on the main thread, so every bar runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    private Runnable showBarsRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            footerView.setVisibility(View.VISIBLE);
            toolbarView.setVisibility(View.VISIBLE);
        }
    };

    private Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        public void run() {
            // Sticky immersive mode hides the status and navigation bars; a swipe shows them
            // briefly without clearing these flags.
            contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    private Runnable hideBarsRunnable = new Runnable() {
        @Override
        public void run() {
            hideBars();
        }
    };

    private void hideBars() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        toolbarView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        barsVisible = false;
        // Cancelling a pending show stops a quick tap sequence from bringing the bars back after
        // they were hidden.
        handler.removeCallbacks(showBarsRunnable);
        handler.postDelayed(hideSystemUiRunnable, 300);
    }

    private void scheduleHideBars(int delayMills) {
        // Removing first means repeated calls restart the delay instead of queueing several hides.
        handler.removeCallbacks(hideBarsRunnable);
        handler.postDelayed(hideBarsRunnable, delayMills);
    }

    private void toggleBars() {
        if (barsVisible) {
            hideBars();
        } else {
            showBars();
        }
    }

    private void showBars() {
        // Keeps the layout flags so content does not shift when the bars return, but drops the
        // flags that hid them.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        barsVisible = true;
        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showBarsRunnable, 300);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        closeButton = (ImageButton) toolbar.findViewById(R.id.close_button);
        closeButton.setOnClickListener(finishClickListener);

        ImageButton tapjoyButton = (ImageButton) toolbar.findViewById(R.id.offer_wall_button);
        // INVISIBLE keeps the button's space in the toolbar while hiding it.
        tapjoyButton.setVisibility(View.INVISIBLE);
    }
}
