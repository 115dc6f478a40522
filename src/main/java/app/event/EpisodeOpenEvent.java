package app.event;

import app.adapter.ChapterListAdapter;

/**
 * A chapter row was tapped.
 */
public class EpisodeOpenEvent {
    public ChapterListAdapter.ChapterItem chapter;

    public EpisodeOpenEvent(ChapterListAdapter.ChapterItem chapter) {
        this.chapter = chapter;
    }
}
