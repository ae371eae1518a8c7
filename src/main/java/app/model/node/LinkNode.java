/*
 * Adds a uri to a labeled node; setUri throws NullPointerException on null, so the setter never
 * stores null.
 */
package app.model.node;

public class LinkNode extends LabeledNode {
    public String uri;

    public void setUri(String value) {
        if (value == null) {
            throw new NullPointerException("Invalid value for uri: " + value + ", may not be null");
        } else {
            this.uri = value;
        }
    }

    public String getUri() {
        return this.uri;
    }


}
