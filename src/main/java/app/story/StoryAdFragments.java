/*
 * Chooses the fragment for a full-screen ad page in a story, coloured with the work's background
 * colour. A missing ad or ad kind 99 goes to BaseActivity.newInstance with the ad's link, image
 * and title. Any other kind goes to FullscreenAdFragment with that kind.
 */
package app.story;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.FullscreenAds;

public abstract class StoryAdFragments {
    public static Fragment createAdFragment(BrowseStoryResult browseResult, FullscreenAds fullscreenAds, int pageIndex){
        // parseColor throws IllegalArgumentException on an unparseable string, and this method
        // does not catch it.
        int color = Color.parseColor(browseResult.getWorkInfo().getBackgroundColor());

        if(fullscreenAds == null || fullscreenAds.getAdKind() == 99) {
            String linkUrl = "null";
            String imageUrl = "null";
            String adminTitle = "null";
            // When fullscreenAds is null, each getter throws and the exception is swallowed,
            // leaving the literal string "null".
            try {
                linkUrl = fullscreenAds.getLinkUrl();
            } catch (Exception e) {}
            try {
                imageUrl = fullscreenAds.getAdImageUrl();
            } catch (Exception e) {}
            try {
                adminTitle = fullscreenAds.getAdminTitle();
            } catch (Exception e) {}
            return BaseActivity.newInstance(color, linkUrl, imageUrl, pageIndex, adminTitle);
        } else {
            return FullscreenAdFragment.newInstance(fullscreenAds.getAdKind(), color, pageIndex);
        }
    }
}
