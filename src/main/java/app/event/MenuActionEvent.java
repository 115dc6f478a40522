package app.event;

import event.SelectedPurchaseMenuEvent;

/**
 * A menu entry of the chapter list was tapped: the shop list's name for
 * SelectedPurchaseMenuEvent, so its subscribers get the code as the menu type.
 */
public class MenuActionEvent extends SelectedPurchaseMenuEvent {

    public MenuActionEvent(int action) {
        super(action);
    }
}
