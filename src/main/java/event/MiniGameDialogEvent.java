/*
 * Carries the mini game's end state, its manga list and a read-all flag to listeners.
 */
package event;

import java.util.List;
import io.swagger.client.model.WorkItem;

/**
 * The mini game ended or asks to close.
 */
public class MiniGameDialogEvent {
    /**
     * Not set by either constructor, so it stays null unless a poster assigns it.
     */
    public WorkItem workItem;
    public boolean finished;
    public List mangaList;
    public boolean recommendMangaReadAll;

    public MiniGameDialogEvent() {
    }

    public MiniGameDialogEvent(boolean finished, List mangaList, boolean recommendMangaReadAll) {
        this.finished = finished;
        this.mangaList = mangaList;
        this.recommendMangaReadAll = recommendMangaReadAll;
    }

    public boolean isFinished() {
        return finished;
    }
}
