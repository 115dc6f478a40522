package app.theme;

/**
 * A work's colors as parsed color ints: text, background and button.
 */
public class ColorScheme {
    public final int textColor;
    public final int backgroundColor;
    public final int buttonColor;

    public ColorScheme(int textColor, int backgroundColor, int buttonColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.buttonColor = buttonColor;
    }
}
