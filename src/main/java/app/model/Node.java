/*
 * Base for every model node, holding one untyped value and an ordered map of named properties.
 * putProperty and removeProperty never edit the current map: they copy it, change the copy and
 * store it, and removing the last property sets the field back to null. setProperties and setValue
 * store the caller's reference directly, null included.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Node {
    public Object value;
    public Map<String, Object> properties;

    /**
     * Rejects a null key or value before any change; a repeated key keeps its original position
     * with the new value.
     */
    public void putProperty(java.lang.String key, java.lang.Object value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Object> properties = this.properties;
        LinkedHashMap<java.lang.String, Object> map = new LinkedHashMap<>();
        if (properties != null)
            map.putAll(properties);
        map.put(key, value);
        this.properties = map;
    }

    public java.util.Map<java.lang.String, Object> getProperties()
    {
        return properties;
    }

    public java.lang.Object getValue()
    {
        return value;
    }

    /**
     * Example: {k=1} with removeProperty("k") leaves properties null; a missing key leaves an
     * equal copy in place.
     */
    public void removeProperty(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Object> properties = this.properties;
        LinkedHashMap<java.lang.String, Object> map = new LinkedHashMap<>();
        if (properties != null)
            map.putAll(properties);
        map.remove(key);
        if (map.isEmpty())
            this.properties = null;
        else
            this.properties = map;
    }

    public void setProperties(java.util.Map<java.lang.String, Object> properties)
    {
        if (properties == null)
        {
            this.properties = properties;
        }
        else
        {
            this.properties = properties;
        }
    }

    public void setValue(java.lang.Object value)
    {
        if (value == null)
        {
            this.value = value;
        }
        else
        {
            this.value = value;
        }
    }
}
