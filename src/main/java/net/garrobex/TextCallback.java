/*
 * Only onText is abstract; the start, finish, chunk and item hooks do nothing unless overridden.
 */
package net.garrobex;

import java.util.List;

public abstract class TextCallback {
    public abstract void onText(String string);

    public void onStart() {}
    public void onFinish() {}
    public void onTextChunk(String string) {}
    public void onItems(List<?> list) {}
}
