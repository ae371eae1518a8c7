/*
 * Mutable boolean holder that starts false and is read and written through getFlag and setFlag.
 */
package app.player.state;

public class BooleanFlag {
    public boolean flag = false;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
