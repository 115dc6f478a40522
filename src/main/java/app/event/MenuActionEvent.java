package app.event;

/**
 * A menu entry of the chapter list was tapped.
 */
public class MenuActionEvent {
    public int action;

    public MenuActionEvent(int action) {
        this.action = action;
    }
}
