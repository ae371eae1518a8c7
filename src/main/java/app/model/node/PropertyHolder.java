/*
 * Base for the node classes, holding an arbitrary data object and an insertion-ordered map of
 * named properties. putProperty and removeProperty never edit the map in place: they copy it into
 * a new LinkedHashMap, apply the change and swap the field, and removeProperty stores null once
 * the map is empty.
 */
package app.model.node;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyHolder {
    public Object data;
    public Map<String, Object> properties;

    public void setProperties(Map<String, Object> value) {
        if (value == null) {
            this.properties = value;
        } else {
            this.properties = value;
        }
    }

    public Object getData() {
        return this.data;
    }

    public Map<String, Object> getProperties() {
        return this.properties;
    }

    public void putProperty(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        // Null values are refused, so a map built only by putProperty never maps a key to null.
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Object> old = this.properties;
        Map<String, Object> properties = new LinkedHashMap<>();
        if (old != null) {
                properties.putAll(old);
        }
        properties.put(key, value);
        this.properties = properties;
    }

    public void removeProperty(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Object> old = this.properties;
        Map<String, Object> properties = new LinkedHashMap<>();
        if (old != null) {
            properties.putAll(old);
        }
        properties.remove(key);
        // Removing the only key, as in {k} minus "k", leaves properties null.
        if (properties.isEmpty()) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
    }

    public void setData(Object value) {
        if (value == null) {
            this.data = value;
        } else {
            this.data = value;
        }
    }

}
