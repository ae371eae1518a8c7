/*
 * Adds a nullable label string, stored as given, to the data and properties held by
 * PropertyHolder.
 */
package app.model.node;

public class LabeledNode extends PropertyHolder {
    public String label;

    public void setLabel(String value) {
        if (value == null) {
            this.label = value;
        } else {
            this.label = value;
        }
    }

    public String getLabel() {
        return this.label;
    }
}
