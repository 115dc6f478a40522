package app.model;

/**
 * One day of the premium login bonus: its label and whether the user has received it.
 */
public class BonusDayItem {
    private String title;
    private boolean checked;

    public BonusDayItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
