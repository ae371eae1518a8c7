/*
 * Text node holding an ordered list of Item objects. addItem appends to a fresh copy of the list
 * each time and removeItem removes from a copy. The list is null until the first item is added and
 * again after the last one is removed.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class ListNode extends TextNode {
    public List<Item> items;

    public void addItem(Item element)
    {
        if (element == null)
            throw new NullPointerException("The element may not be null");
        java.util.List<Item> items = this.items;
        ArrayList<Item> list = new ArrayList<>();
        if (items != null)
            list.addAll(items);
        list.add(element);
        this.items = list;
    }

    public List<Item> emptyItems()
    {
        return new ArrayList<>();
    }

    public java.util.List<Item> getItems()
    {
        return items;
    }

    /**
     * Because the argument is typed Item, list.remove uses the remove(Object) overload and drops
     * the first element equal to it, not an index; an item added twice needs two calls.
     */
    public void removeItem(Item element)
    {
        if (element == null)
            throw new NullPointerException("The element may not be null");
        java.util.List<Item> items = this.items;
        ArrayList<Item> list = new ArrayList<>();
        if (items != null)
            list.addAll(items);
        list.remove(element);
        if (list.isEmpty())
            this.items = null;
        else
            this.items = list;
    }

    public void setItems(java.util.List<Item> items)
    {
        if (items == null)
        {
            this.items = items;
        }
        else
        {
            this.items = items;
        }
    }
}
