/*
 * Shows a screen with a title and one button that restarts the app from SplashActivity in a new
 * task. The root view is drawn edge to edge: an insets listener pads it by the larger of the
 * system bar and display cutout insets on each side. Once the view is laid out, it gets a
 * two-colour background split at half its height. Clicking the button clears the whole task and
 * finishes this activity.
 */
package jp.co.syvovan.calraro;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class MenuOverhandRebootActivity extends AppCompatActivity {

    /**
     * Root view of the layout. It receives both the inset padding and the split background, so its
     * height must be known before the background is built.
     */
    private View gradientView;
    /**
     * Both inset fields are written and read only inside the insets listener, which overwrites
     * them on every dispatch.
     */
    private androidx.core.graphics.Insets systemBarsInsets;
    private androidx.core.graphics.Insets displayCutoutInsets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reboot);

        Window window = getWindow();
        gradientView = findViewById(R.id.reboot_root);
        // Each side takes the larger inset, so a 24 px status bar under a 32 px cutout gives 32 px
        // of top padding. Returning CONSUMED keeps the insets from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(gradientView, (v, windowInsets) -> {
            systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            displayCutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
            v.setPadding(
                    Math.max(systemBarsInsets.left, displayCutoutInsets.left),
                    Math.max(systemBarsInsets.top, displayCutoutInsets.top),
                    Math.max(systemBarsInsets.right, displayCutoutInsets.right),
                    Math.max(systemBarsInsets.bottom, displayCutoutInsets.bottom)
            );
            return WindowInsetsCompat.CONSUMED;
        });
        // Posted so it runs after the first layout. Called directly here, getHeight would still be
        // 0, the inset would be 0, and the top layer would cover the whole view.
        gradientView.post(this::updateGradientBackground);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);

        // Before Q, the navigation bar colour is also set to transparent so the padded root's
        // background shows behind it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            window.setNavigationBarColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
        }

        TextView titleView = (TextView)  findViewById(R.id.title_text);
        titleView.setText(R.string.label_menu_overhand);

        Button rebootBtn = (Button) findViewById(R.id.reboot_main_reboot_button);
        rebootBtn.setOnClickListener(splashClickListener);
    }

    /**
     * Stacks two solid rectangles. The bottom one is drawn first and fills the view; the top one
     * is inset from the bottom by half the view height. For a height of 1800 px, the upper 900 px
     * show background_main and the lower 900 px show background_main_minigame. The split is
     * computed once, so a later change in height keeps the old inset.
     */
    private void updateGradientBackground() {
        GradientDrawable top = new GradientDrawable();
        top.setShape(GradientDrawable.RECTANGLE);
        top.setColor(ContextCompat.getColor(this, R.color.background_main));

        GradientDrawable bottom = new GradientDrawable();
        bottom.setShape(GradientDrawable.RECTANGLE);
        bottom.setColor(ContextCompat.getColor(this, R.color.background_main_minigame));

        Drawable[] layers = new Drawable[] { bottom, top };
        LayerDrawable gradientDrawable = new LayerDrawable(layers);
        gradientDrawable.setLayerInset(1, 0, 0, 0, gradientView.getHeight() / 2);
        gradientView.setBackground(gradientDrawable);
    }

    /**
     * Handles clicks by view id, and only the reboot button acts. FLAG_ACTIVITY_CLEAR_TASK
     * together with FLAG_ACTIVITY_NEW_TASK removes the task's existing activities and makes
     * SplashActivity the new root; this screen then finishes.
     */
    private View.OnClickListener splashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.reboot_main_reboot_button:
                    Intent intent = new Intent(MenuOverhandRebootActivity.this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MenuOverhandRebootActivity.this.startActivity(intent);
                    MenuOverhandRebootActivity.this.finish();
                    break;
            }
        }
    };
}
