package event;

import java.util.List;

/**
 * Asks to continue the mini game with a rewarded ad: the ad kind and the back-fill ad kinds.
 */
public class MiniGamePlayEvent {
    public int gameType;
    public List workItemList;

    public MiniGamePlayEvent(int gameType, List workItemList) {
        this.gameType = gameType;
        this.workItemList = workItemList;
    }
}
