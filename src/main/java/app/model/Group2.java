/*
 * Text node with a label and an ordered map of arbitrary data values. addData and removeData
 * rebuild the map on each change and set it to null once its last entry is removed. setData and
 * setLabel store what they are given as is.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Group2 extends TextNode {
    public String label;
    public Map<String, Object> data;

    /**
     * A null key or value throws before any change; an existing key is overwritten in place.
     * Example: {x=1} then addData("x", 2) gives {x=2}.
     */
    public void addData(java.lang.String key, java.lang.Object value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Object> data = this.data;
        LinkedHashMap<java.lang.String, Object> map = new LinkedHashMap<>();
        if (data != null)
            map.putAll(data);
        map.put(key, value);
        this.data = map;
    }

    public Map<String, Object> emptyData()
    {
        return new LinkedHashMap<>();
    }

    public java.lang.String getLabel()
    {
        return label;
    }

    public java.util.Map<java.lang.String, Object> getData()
    {
        return data;
    }

    public void removeData(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Object> data = this.data;
        LinkedHashMap<java.lang.String, Object> map = new LinkedHashMap<>();
        if (data != null)
            map.putAll(data);
        map.remove(key);
        if (map.isEmpty())
            this.data = null;
        else
            this.data = map;
    }

    public void setLabel(java.lang.String label)
    {
        if (label == null)
        {
            this.label = label;
        }
        else
        {
            this.label = label;
        }
    }

    /**
     * The map is kept by reference; addData and removeData copy out of it, so they never change
     * the caller's map.
     */
    public void setData(java.util.Map<java.lang.String, Object> data)
    {
        if (data == null)
        {
            this.data = data;
        }
        else
        {
            this.data = data;
        }
    }
}
