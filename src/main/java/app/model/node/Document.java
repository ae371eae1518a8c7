/*
 * Keeps named resources in separate insertion-ordered maps keyed by name (styles, fonts, colors,
 * links, elements, groups, borders and more), plus a tag list, a title and a context object, on
 * top of the data and properties inherited from PropertyHolder. The put, add and remove methods
 * never edit a stored collection in place: each copies the current contents into a fresh
 * LinkedHashMap or ArrayList, applies the change and points the field at the copy. The remove
 * methods set a field back to null when its last entry goes, so null and empty both mean nothing
 * is stored, while the set methods store whatever reference they are given. The create methods
 * only hand out empty containers, which the caller fills and passes to the matching setter.
 */
package app.model.node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are public, so code can also assign them directly, without the null checks and copying
 * that the put, add and remove methods apply.
 */
public class Document extends PropertyHolder {
    /**
     * Tag strings in the order added; duplicates are kept, and the field is null until a first tag
     * is added or a list is set.
     */
    public List<String> tags;
    /**
     * Annotations by name; like the other maps here it is null until a first put or set, and
     * becomes null again when removeAnnotation takes out its last entry.
     */
    public Map<String, Annotation> annotations;
    public Map<String, Binding> bindings;
    /**
     * Single context object rather than a map; it is changed only through setContext, and
     * createContext does not fill it.
     */
    public Context2 context;
    public Map<String, Style> styles;
    public Map<String, Font> fonts;
    public Map<String, Color2> colors;
    public Map<String, LinkNode> links;
    /**
     * Element nodes by key; each value is a TargetNode carrying its own target and parameters.
     */
    public Map<String, TargetNode> elements;
    public Map<String, ItemGroup> groups;
    public Map<String, Border> borders;
    public Map<String, Shadow> shadows;
    public Map<String, Fill> fills;
    /**
     * Plain title string; may be null.
     */
    public String title;
    public Map<String, Size> sizes;
    public Map<String, Margin> margins;
    public Map<String, Padding> paddings;
    public Map<String, Scheme> schemes;
    public Map<String, Script> scripts;

    /**
     * Returns the live list, not a copy, and returns null when no tag is stored; because addTag
     * and removeTag replace the list rather than change it, a list fetched earlier keeps its old
     * contents after later calls.
     */
    public List<String> getTags() {
        return this.tags;
    }

    /**
     * Returns the stored map itself, or null when no link is stored; writing into the returned map
     * changes the document directly, without putLink's null checks.
     */
    public Map<String, LinkNode> getLinks() {
        return this.links;
    }

    public Map<String, TargetNode> getElements() {
        return this.elements;
    }

    public Map<String, ItemGroup> getGroups() {
        return this.groups;
    }

    public Map<String, Border> getBorders() {
        return this.borders;
    }

    public Map<String, Shadow> getShadows() {
        return this.shadows;
    }

    public Map<String, Fill> getFills() {
        return this.fills;
    }

    public String getTitle() {
        return this.title;
    }

    public Map<String, Size> getSizes() {
        return this.sizes;
    }

    public Map<String, Margin> getMargins() {
        return this.margins;
    }

    public Map<String, Padding> getPaddings() {
        return this.paddings;
    }

    public Map<String, Scheme> getSchemes() {
        return this.schemes;
    }

    public Map<String, Script> getScripts() {
        return this.scripts;
    }

    /**
     * Stores the caller's list by reference, null included, so edits the caller makes to that list
     * show in the document until the next addTag or removeTag swaps in a copy; an empty list stays
     * empty here, whereas removeTag turns an emptied list into null.
     */
    public void setTags(List<String> value) {
        if (value == null) {
            this.tags = value;
        } else {
            this.tags = value;
        }
    }

    /**
     * Null is refused with a NullPointerException before the field is touched, so a failed call
     * leaves the tags unchanged.
     */
    public void addTag(String value) {
        if (value == null) {
            throw new NullPointerException("The element may not be null");
        }
        // Copies the old list into a new one and appends there, so a list returned earlier by
        // getTags or passed to setTags is not altered; adding "b" to ["a"] gives a new list ["a",
        // "b"].
        List<String> old = this.tags;
        List<String> tags = new ArrayList<>();
        // A null field means no tags yet, so the copy simply starts empty.
        if (old != null) {
                tags.addAll(old);
        }
        // No duplicate check is made: adding "a" twice yields ["a", "a"].
        tags.add(value);
        this.tags = tags;
    }

    /**
     * Removing a key that is absent still replaces the field with a fresh copy of the same
     * entries, or leaves it null if it was null.
     */
    public void removeAnnotation(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        // Works on a copy so that maps handed out earlier by getAnnotations keep their entries.
        Map<String, Annotation> old = this.annotations;
        Map<String, Annotation> annotations = new LinkedHashMap<>();
        if (old != null) {
            annotations.putAll(old);
        }
        annotations.remove(key);
        // An emptied map is stored as null, not as an empty map: removing "k" from {k} leaves
        // annotations null.
        if (annotations.isEmpty()) {
            this.annotations = null;
        } else {
            this.annotations = annotations;
        }
    }

    /**
     * Same copy, remove and null-when-empty steps as removeAnnotation, applied to the bindings
     * map.
     */
    public void removeBinding(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Binding> old = this.bindings;
        Map<String, Binding> bindings = new LinkedHashMap<>();
        if (old != null) {
            bindings.putAll(old);
        }
        bindings.remove(key);
        if (bindings.isEmpty()) {
            this.bindings = null;
        } else {
            this.bindings = bindings;
        }
    }

    /**
     * Returns a new Context2 that is not attached to this document; pass it to setContext to store
     * it.
     */
    public Context2 createContext() {
        return new Context2();
    }

    public void removeStyle(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Style> old = this.styles;
        Map<String, Style> styles = new LinkedHashMap<>();
        if (old != null) {
            styles.putAll(old);
        }
        // Map.remove on a missing key does nothing, so in that case the copy keeps all the old
        // entries.
        styles.remove(key);
        if (styles.isEmpty()) {
            this.styles = null;
        } else {
            this.styles = styles;
        }
    }

    /**
     * Returns an empty LinkedHashMap so entries the caller adds keep their insertion order, the
     * same map type that put and remove build; nothing is stored until it is passed to setStyles.
     */
    public Map<String, Style> createStyles() {
        return new LinkedHashMap<>();
    }

    /**
     * Null is refused before any copy is made.
     */
    public void removeTag(String value) {
        if (value == null) {
            throw new NullPointerException("The element may not be null");
        }
        List<String> old = this.tags;
        List<String> tags = new ArrayList<>();
        if (old != null) {
            tags.addAll(old);
        }
        // List.remove(Object) takes out only the first equal element: removing "x" from ["x", "y",
        // "x"] leaves ["y", "x"].
        tags.remove(value);
        // An emptied list is stored as null, so after the last tag goes getTags reports null
        // rather than an empty list.
        if (tags.isEmpty()) {
            this.tags = null;
        } else {
            this.tags = tags;
        }
    }

    /**
     * Empty ArrayList for the caller to fill and hand to setTags; nothing is stored here.
     */
    public List<String> createTags() {
        return new ArrayList<>();
    }

    /**
     * Like the other create methods, returns a new empty ordered map on each call and leaves the
     * links field untouched.
     */
    public Map<String, LinkNode> createLinks() {
        return new LinkedHashMap<>();
    }

    public Map<String, TargetNode> createElements() {
        return new LinkedHashMap<>();
    }

    public Map<String, ItemGroup> createGroups() {
        return new LinkedHashMap<>();
    }

    public Map<String, Border> createBorders() {
        return new LinkedHashMap<>();
    }

    public Map<String, Shadow> createShadows() {
        return new LinkedHashMap<>();
    }

    public Map<String, Fill> createFills() {
        return new LinkedHashMap<>();
    }

    public Map<String, Size> createSizes() {
        return new LinkedHashMap<>();
    }

    public Map<String, Margin> createMargins() {
        return new LinkedHashMap<>();
    }

    public Map<String, Padding> createPaddings() {
        return new LinkedHashMap<>();
    }

    public Map<String, Scheme> createSchemes() {
        return new LinkedHashMap<>();
    }

    /**
     * Stores the value as given; null clears the title.
     */
    public void setTitle(String value) {
        if (value == null) {
            this.title = value;
        } else {
            this.title = value;
        }
    }

    /**
     * May return null when no annotation is stored; a later putAnnotation swaps in a new map, so
     * it does not change the map this call returned.
     */
    public Map<String, Annotation> getAnnotations() {
        return this.annotations;
    }

    public Map<String, Binding> getBindings() {
        return this.bindings;
    }

    public Context2 getContext() {
        return this.context;
    }

    public Map<String, Font> getFonts() {
        return this.fonts;
    }

    public Map<String, Style> getStyles() {
        return this.styles;
    }

    public Map<String, Color2> getColors() {
        return this.colors;
    }

    /**
     * Keeps the caller's map by reference without copying it or checking its entries for null; the
     * next putStyle or removeStyle copies its contents into a new LinkedHashMap.
     */
    public void setStyles(Map<String, Style> value) {
        if (value == null) {
            this.styles = value;
        } else {
            this.styles = value;
        }
    }

    /**
     * Same copy-then-remove steps; the color map becomes null once its last key is removed.
     */
    public void removeColor(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Color2> old = this.colors;
        Map<String, Color2> colors = new LinkedHashMap<>();
        if (old != null) {
            colors.putAll(old);
        }
        colors.remove(key);
        if (colors.isEmpty()) {
            this.colors = null;
        } else {
            this.colors = colors;
        }
    }

    public void removeLink(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, LinkNode> old = this.links;
        Map<String, LinkNode> links = new LinkedHashMap<>();
        if (old != null) {
            links.putAll(old);
        }
        links.remove(key);
        if (links.isEmpty()) {
            this.links = null;
        } else {
            this.links = links;
        }
    }

    /**
     * Drops only the map entry; the removed TargetNode itself is not changed.
     */
    public void removeElement(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, TargetNode> old = this.elements;
        Map<String, TargetNode> elements = new LinkedHashMap<>();
        if (old != null) {
            elements.putAll(old);
        }
        elements.remove(key);
        if (elements.isEmpty()) {
            this.elements = null;
        } else {
            this.elements = elements;
        }
    }

    /**
     * Example: groups {a, b} minus "a" gives a new map {b}, and then minus "b" gives null.
     */
    public void removeGroup(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, ItemGroup> old = this.groups;
        Map<String, ItemGroup> groups = new LinkedHashMap<>();
        if (old != null) {
            groups.putAll(old);
        }
        groups.remove(key);
        if (groups.isEmpty()) {
            this.groups = null;
        } else {
            this.groups = groups;
        }
    }

    public void removeBorder(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Border> old = this.borders;
        Map<String, Border> borders = new LinkedHashMap<>();
        if (old != null) {
            borders.putAll(old);
        }
        borders.remove(key);
        if (borders.isEmpty()) {
            this.borders = null;
        } else {
            this.borders = borders;
        }
    }

    public void removeShadow(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Shadow> old = this.shadows;
        Map<String, Shadow> shadows = new LinkedHashMap<>();
        if (old != null) {
            shadows.putAll(old);
        }
        shadows.remove(key);
        if (shadows.isEmpty()) {
            this.shadows = null;
        } else {
            this.shadows = shadows;
        }
    }

    public void removeFill(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Fill> old = this.fills;
        Map<String, Fill> fills = new LinkedHashMap<>();
        if (old != null) {
            fills.putAll(old);
        }
        fills.remove(key);
        if (fills.isEmpty()) {
            this.fills = null;
        } else {
            this.fills = fills;
        }
    }

    /**
     * As in each remove method here, a null key throws NullPointerException even when the map is
     * null or the key would not be found.
     */
    public void removeSize(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Size> old = this.sizes;
        Map<String, Size> sizes = new LinkedHashMap<>();
        if (old != null) {
            sizes.putAll(old);
        }
        sizes.remove(key);
        if (sizes.isEmpty()) {
            this.sizes = null;
        } else {
            this.sizes = sizes;
        }
    }

    public void removeMargin(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Margin> old = this.margins;
        Map<String, Margin> margins = new LinkedHashMap<>();
        if (old != null) {
            margins.putAll(old);
        }
        margins.remove(key);
        if (margins.isEmpty()) {
            this.margins = null;
        } else {
            this.margins = margins;
        }
    }

    public void removePadding(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Padding> old = this.paddings;
        Map<String, Padding> paddings = new LinkedHashMap<>();
        if (old != null) {
            paddings.putAll(old);
        }
        paddings.remove(key);
        if (paddings.isEmpty()) {
            this.paddings = null;
        } else {
            this.paddings = paddings;
        }
    }

    public void removeScheme(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Scheme> old = this.schemes;
        Map<String, Scheme> schemes = new LinkedHashMap<>();
        if (old != null) {
            schemes.putAll(old);
        }
        schemes.remove(key);
        if (schemes.isEmpty()) {
            this.schemes = null;
        } else {
            this.schemes = schemes;
        }
    }

    public void removeScript(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Script> old = this.scripts;
        Map<String, Script> scripts = new LinkedHashMap<>();
        if (old != null) {
            scripts.putAll(old);
        }
        scripts.remove(key);
        if (scripts.isEmpty()) {
            this.scripts = null;
        } else {
            this.scripts = scripts;
        }
    }

    /**
     * Both key and value are checked before copying, so a null in either throws and leaves
     * annotations as they were.
     */
    public void putAnnotation(String key, Annotation value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        // The new LinkedHashMap is seeded with the old entries in their order, so existing keys
        // keep their places.
        Map<String, Annotation> old = this.annotations;
        Map<String, Annotation> annotations = new LinkedHashMap<>();
        if (old != null) {
                annotations.putAll(old);
        }
        // Putting an existing key replaces its value but keeps its first position: putting "a"
        // into {a, b} leaves the order a, b.
        annotations.put(key, value);
        // The field now points to the new map; maps returned by earlier getAnnotations calls still
        // hold the old contents.
        this.annotations = annotations;
    }

    public Map<String, Script> createScripts() {
        return new LinkedHashMap<>();
    }

    public void removeFont(String key) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        Map<String, Font> old = this.fonts;
        Map<String, Font> fonts = new LinkedHashMap<>();
        if (old != null) {
            fonts.putAll(old);
        }
        fonts.remove(key);
        if (fonts.isEmpty()) {
            this.fonts = null;
        } else {
            this.fonts = fonts;
        }
    }

    /**
     * Stores the given map directly; an empty map stays empty here, unlike after removeAnnotation,
     * which stores null.
     */
    public void setAnnotations(Map<String, Annotation> value) {
        if (value == null) {
            this.annotations = value;
        } else {
            this.annotations = value;
        }
    }

    public Map<String, Annotation> createAnnotations() {
        return new LinkedHashMap<>();
    }

    public Map<String, Binding> createBindings() {
        return new LinkedHashMap<>();
    }

    public Map<String, Font> createFonts() {
        return new LinkedHashMap<>();
    }

    public Map<String, Color2> createColors() {
        return new LinkedHashMap<>();
    }

    /**
     * Each put copies the whole map, so adding n entries one at a time copies 0 + 1 + ... + (n -
     * 1) entries in total, for example 45 for 10 entries.
     */
    public void putBinding(String key, Binding value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Binding> old = this.bindings;
        Map<String, Binding> bindings = new LinkedHashMap<>();
        if (old != null) {
                bindings.putAll(old);
        }
        bindings.put(key, value);
        this.bindings = bindings;
    }

    public void setBindings(Map<String, Binding> value) {
        if (value == null) {
            this.bindings = value;
        } else {
            this.bindings = value;
        }
    }

    public void setFonts(Map<String, Font> value) {
        if (value == null) {
            this.fonts = value;
        } else {
            this.fonts = value;
        }
    }

    public void setColors(Map<String, Color2> value) {
        if (value == null) {
            this.colors = value;
        } else {
            this.colors = value;
        }
    }

    public void setLinks(Map<String, LinkNode> value) {
        if (value == null) {
            this.links = value;
        } else {
            this.links = value;
        }
    }

    public void setElements(Map<String, TargetNode> value) {
        if (value == null) {
            this.elements = value;
        } else {
            this.elements = value;
        }
    }

    public void setGroups(Map<String, ItemGroup> value) {
        if (value == null) {
            this.groups = value;
        } else {
            this.groups = value;
        }
    }

    public void setBorders(Map<String, Border> value) {
        if (value == null) {
            this.borders = value;
        } else {
            this.borders = value;
        }
    }

    public void setShadows(Map<String, Shadow> value) {
        if (value == null) {
            this.shadows = value;
        } else {
            this.shadows = value;
        }
    }

    public void setFills(Map<String, Fill> value) {
        if (value == null) {
            this.fills = value;
        } else {
            this.fills = value;
        }
    }

    public void setSizes(Map<String, Size> value) {
        if (value == null) {
            this.sizes = value;
        } else {
            this.sizes = value;
        }
    }

    public void setMargins(Map<String, Margin> value) {
        if (value == null) {
            this.margins = value;
        } else {
            this.margins = value;
        }
    }

    public void setPaddings(Map<String, Padding> value) {
        if (value == null) {
            this.paddings = value;
        } else {
            this.paddings = value;
        }
    }

    public void setSchemes(Map<String, Scheme> value) {
        if (value == null) {
            this.schemes = value;
        } else {
            this.schemes = value;
        }
    }

    public void setScripts(Map<String, Script> value) {
        if (value == null) {
            this.scripts = value;
        } else {
            this.scripts = value;
        }
    }

    /**
     * Replaces the context reference; null clears it.
     */
    public void setContext(Context2 value) {
        if (value == null) {
            this.context = value;
        } else {
            this.context = value;
        }
    }

    /**
     * Same checks and copy as putAnnotation; a style stored under a key already in use overwrites
     * the earlier style.
     */
    public void putStyle(String key, Style value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Style> old = this.styles;
        Map<String, Style> styles = new LinkedHashMap<>();
        if (old != null) {
            styles.putAll(old);
        }
        styles.put(key, value);
        this.styles = styles;
    }

    public void putFont(String key, Font value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Font> old = this.fonts;
        Map<String, Font> fonts = new LinkedHashMap<>();
        if (old != null) {
                fonts.putAll(old);
        }
        fonts.put(key, value);
        this.fonts = fonts;
    }

    /**
     * Null keys and values are refused, so a map built only through putColor never holds null,
     * while a map passed to setColors is not checked.
     */
    public void putColor(String key, Color2 value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Color2> old = this.colors;
        Map<String, Color2> colors = new LinkedHashMap<>();
        if (old != null) {
                colors.putAll(old);
        }
        colors.put(key, value);
        this.colors = colors;
    }

    public void putLink(String key, LinkNode value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, LinkNode> old = this.links;
        Map<String, LinkNode> links = new LinkedHashMap<>();
        if (old != null) {
                links.putAll(old);
        }
        links.put(key, value);
        this.links = links;
    }

    /**
     * Stores the TargetNode reference itself without copying it, so later changes to its target or
     * parameters are seen through this map.
     */
    public void putElement(String key, TargetNode value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, TargetNode> old = this.elements;
        Map<String, TargetNode> elements = new LinkedHashMap<>();
        if (old != null) {
                elements.putAll(old);
        }
        elements.put(key, value);
        this.elements = elements;
    }

    /**
     * The group is stored under the key given, and nothing here relates that key to the group's
     * label.
     */
    public void putGroup(String key, ItemGroup value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, ItemGroup> old = this.groups;
        Map<String, ItemGroup> groups = new LinkedHashMap<>();
        if (old != null) {
                groups.putAll(old);
        }
        groups.put(key, value);
        this.groups = groups;
    }

    public void putBorder(String key, Border value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Border> old = this.borders;
        Map<String, Border> borders = new LinkedHashMap<>();
        if (old != null) {
                borders.putAll(old);
        }
        borders.put(key, value);
        this.borders = borders;
    }

    public void putShadow(String key, Shadow value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Shadow> old = this.shadows;
        Map<String, Shadow> shadows = new LinkedHashMap<>();
        if (old != null) {
                shadows.putAll(old);
        }
        shadows.put(key, value);
        this.shadows = shadows;
    }

    public void putFill(String key, Fill value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Fill> old = this.fills;
        Map<String, Fill> fills = new LinkedHashMap<>();
        if (old != null) {
                fills.putAll(old);
        }
        fills.put(key, value);
        this.fills = fills;
    }

    public void putSize(String key, Size value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Size> old = this.sizes;
        Map<String, Size> sizes = new LinkedHashMap<>();
        if (old != null) {
                sizes.putAll(old);
        }
        sizes.put(key, value);
        this.sizes = sizes;
    }

    public void putMargin(String key, Margin value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Margin> old = this.margins;
        Map<String, Margin> margins = new LinkedHashMap<>();
        if (old != null) {
                margins.putAll(old);
        }
        margins.put(key, value);
        this.margins = margins;
    }

    public void putPadding(String key, Padding value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Padding> old = this.paddings;
        Map<String, Padding> paddings = new LinkedHashMap<>();
        if (old != null) {
                paddings.putAll(old);
        }
        paddings.put(key, value);
        this.paddings = paddings;
    }

    public void putScheme(String key, Scheme value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Scheme> old = this.schemes;
        Map<String, Scheme> schemes = new LinkedHashMap<>();
        if (old != null) {
                schemes.putAll(old);
        }
        schemes.put(key, value);
        this.schemes = schemes;
    }

    /**
     * Same null checks, copy and replace as the other put methods, keeping script keys in
     * first-insertion order.
     */
    public void putScript(String key, Script value) {
        if (key == null) {
            throw new NullPointerException("The key may not be null");
        }
        if (value == null) {
            throw new NullPointerException("The value may not be null");
        }
        Map<String, Script> old = this.scripts;
        Map<String, Script> scripts = new LinkedHashMap<>();
        if (old != null) {
                scripts.putAll(old);
        }
        scripts.put(key, value);
        this.scripts = scripts;
    }

}
