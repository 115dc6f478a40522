package event;

/**
 * A purchase menu entry was picked.
 */
public class SelectedPurchaseMenuEvent {
    public int menuType;

    public SelectedPurchaseMenuEvent(int menuType) {
        this.menuType = menuType;
    }
}
