/*
 * Holds one mutable boolean, false until set, reachable directly or through accessors.
 */
package app.state;

public class FlagHolder {
    public boolean enabled = false;

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
