/*
 * Holds one int, fixed at construction and read through value.
 */
package app.ui;

public class ValueHolder {

    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

}
