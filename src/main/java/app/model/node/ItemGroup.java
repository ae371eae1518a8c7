/*
 * Keeps an ordered list of Item values on top of a label, and changes it by copying: addItem and
 * removeItem build a new ArrayList from the current one, apply the change and replace the field,
 * storing null once the last item is removed.
 */
package app.model.node;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup extends LabeledNode {
    public List<Item> items;

    public void setItems(List<Item> value) {
        if (value == null) {
            this.items = value;
        } else {
            this.items = value;
        }
    }

    public void removeItem(Item value) {
        if (value == null) {
            throw new NullPointerException("The element may not be null");
        }
        List<Item> old = this.items;
        List<Item> items = new ArrayList<>();
        if (old != null) {
            items.addAll(old);
        }
        // Removes only the first item equal to the argument.
        items.remove(value);
        if (items.isEmpty()) {
            this.items = null;
        } else {
            this.items = items;
        }
    }

    public List<Item> createItems() {
        return new ArrayList<>();
    }

    public List<Item> getItems() {
        return this.items;
    }

    public void addItem(Item value) {
        if (value == null) {
            throw new NullPointerException("The element may not be null");
        }
        List<Item> old = this.items;
        List<Item> items = new ArrayList<>();
        if (old != null) {
                items.addAll(old);
        }
        items.add(value);
        this.items = items;
    }

}
