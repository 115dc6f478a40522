package app.event;

import app.adapter.ChapterListAdapter;

/**
 * A chapter row was tapped: the shop list's name for SelectedPurchaseItemEvent, so its
 * subscribers get the row as the item picked.
 */
public class EpisodeOpenEvent extends SelectedPurchaseItemEvent {

    public EpisodeOpenEvent(ChapterListAdapter.ChapterItem chapter) {
        super(chapter);
    }
}
