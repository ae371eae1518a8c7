/*
 * Adds a target string and an ordered parameter map to a labeled node. putParameter and
 * removeParameter copy the current map into a new LinkedHashMap before changing it and then
 * replace the field, so maps returned earlier by getParameters keep their contents;
 * removeParameter stores null when no parameter remains.
 */
package app.model.node;

import java.util.LinkedHashMap;
import java.util.Map;

public class TargetNode extends LabeledNode {
    public String target;
    public Map<String, Object> parameters;

    /**
     * Keeps the caller's map by reference; its entries are not checked for null.
     */
    public void setParameters(Map<String, Object> value) {
        if (value == null) {
            this.parameters = value;
        } else {
            this.parameters = value;
        }
    }

    public void removeParameter(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Object> old = this.parameters;
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (old != null) {
            parameters.putAll(old);
        }
        parameters.remove(key);
        if (parameters.isEmpty()) {
            this.parameters = null;
        } else {
            this.parameters = parameters;
        }
    }

    public void setTarget(String value) {
        if (value == null) {
            this.target = value;
        } else {
            this.target = value;
        }
    }

    public String getTarget() {
        return this.target;
    }

    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    public void putParameter(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Object> old = this.parameters;
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (old != null) {
                parameters.putAll(old);
        }
        // A repeated key overwrites the value but keeps its first position in the order.
        parameters.put(key, value);
        this.parameters = parameters;
    }

    public Map<String, Object> createParameters() {
        return new LinkedHashMap<>();
    }

}
