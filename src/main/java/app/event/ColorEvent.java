package app.event;

/**
 * The header color for the shown screen; null keeps the default.
 */
public class ColorEvent {
    public String color;

    public ColorEvent(String color) {
        this.color = color;
    }
}
