/*
 * Carries the title text and bar flags that a screen posts for its host to apply. The
 * three-argument constructor leaves hideActionBar false.
 */
package app.event;

/**
 * The title bar state for the shown screen.
 */
public class MessageEvent {
    public String title;
    public boolean showIcon;
    public boolean showClose;
    public boolean hideActionBar;

    public MessageEvent(String title, boolean showIcon, boolean showClose) {
        this.title = title;
        this.showIcon = showIcon;
        this.showClose = showClose;
        this.hideActionBar = false;
    }

    /**
     * This form is for the callers that need to set hideActionBar.
     */
    public MessageEvent(String title, boolean showIcon, boolean showClose, boolean hideActionBar) {
        this.title = title;
        this.showIcon = showIcon;
        this.showClose = showClose;
        this.hideActionBar = hideActionBar;
    }
}
