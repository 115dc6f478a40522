/*
 * Carries the picked chapter row. EpisodeOpenEvent subclasses it and passes its row through here.
 */
package app.event;

import app.adapter.ChapterListAdapter;

/**
 * A purchase item was picked.
 */
public class SelectedPurchaseItemEvent {
    public ChapterListAdapter.ChapterItem sku;

    public SelectedPurchaseItemEvent(ChapterListAdapter.ChapterItem sku) {
        this.sku = sku;
    }
}
