/*
 * Hosts AdOfferFragment in its container, under a toolbar with two buttons. The close button
 * finishes the screen, and the offer wall button opens OfferWallActivity on top of it. The
 * activity is registered with the EventBus only between onResume and onPause.
 */
package jp.co.syvovan.calraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.ui.AdOfferFragment;

import org.greenrobot.eventbus.EventBus;

public class OfferWallWebActivity extends BaseActivity {

    private ImageButton closeButton;
    private ImageButton offerWallButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall_web);

        // Added only on first creation. After a recreation the restored fragment is kept, rather
        // than adding a second one.
        if (savedInstanceState == null) {
            AdOfferFragment fragment = AdOfferFragment.newInstance();
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.web_fragment_container, fragment)
                .commit();
        }

        setupToolbar();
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
    //   UIイベント
    // ----------------------------------------

    private void setupToolbar() {
        // The toolbar is set as the support action bar before its buttons are looked up inside it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        closeButton = (ImageButton) toolbar.findViewById(R.id.close_button);
        closeButton.setOnClickListener(toolbarClickListener);

        offerWallButton = (ImageButton) toolbar.findViewById(R.id.offer_wall_button);
        offerWallButton.setOnClickListener(toolbarClickListener);
    }

    /**
     * One listener serves both toolbar buttons by id. OfferWallActivity is started without
     * finishing this screen, so leaving it returns here.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.close_button:
                    finish();
                    break;
                case R.id.offer_wall_button:
                    intent = new Intent(OfferWallWebActivity.this, OfferWallActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

}
