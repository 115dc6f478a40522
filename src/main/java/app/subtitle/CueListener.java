package app.subtitle;

import com.google.android.exoplayer2.text.CueGroup;

import java.util.List;

/**
 * A listener for subtitle output.
 */
public interface CueListener {

    /**
     * Called with a new {@link CueGroup}.
     *
     * @param timedText The cue group.
     */
    void onTextFormatChanged(CueGroup timedText);

    /**
     * Called with the current cues.
     *
     * @param cues The cues.
     */
    void onCues(List cues);

}
