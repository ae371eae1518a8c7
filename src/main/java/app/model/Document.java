/*
 * Holds a document's named parts in ordered string-keyed maps, plus a tag list, a config object
 * and a title, on top of the value and properties inherited from Node. Each collection is read
 * through a get method and replaced wholesale through a set method, which stores the caller's
 * reference. Single entries are changed through add and remove methods, which build a fresh copy
 * and swap it in. Collections start null and go back to null when their last entry is removed, so
 * readers must treat null as the empty state. The empty methods hand out new objects that are not
 * attached, for callers to fill and pass to a set method.
 */
package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends Node, so a document also carries a value and a properties map kept under the same
 * copy-on-change rules as its own collections.
 */
public class Document extends Node {
    /**
     * Each map field is null until its first add. After that, add and remove keep a LinkedHashMap
     * there, iterated in first-insertion order; a set method can place any Map implementation here
     * instead.
     */
    public Map<String, Attribute> attributes;
    public Map<String, Handler2> handlers;
    /**
     * The config is a single Config2 object with only set, get and empty methods, no per-entry add
     * or remove.
     */
    public Config2 config;
    public Map<String, Binding> bindings;
    public Map<String, Option> options;
    public Map<String, Rule> rules;
    /**
     * Tags form a list, not a map: entries have no key, order follows the addTag calls, and the
     * same string may appear more than once.
     */
    public List<String> tags;
    public Map<String, Link> links;
    public Map<String, Group2> groups;
    public Map<String, ListNode> lists;
    public Map<String, Table> tables;
    public Map<String, Source> sources;
    public Map<String, Target> targets;
    /**
     * The title is free text; setTitle stores it unchecked, null included.
     */
    public String title;
    public Map<String, Style> styles;
    public Map<String, Event> events;
    public Map<String, Script> scripts;
    public Map<String, Timer2> timers;
    public Map<String, Variable> variables;

    /**
     * Returns a new empty LinkedHashMap that is not attached to this document; entries put into it
     * take effect only once it is passed to setOptions.
     */
    public Map<String, Option> emptyOptions()
    {
        return new LinkedHashMap<>();
    }

    /**
     * Stores the caller's map reference itself, null included, without copying. Changes the caller
     * later makes to that map show through getHandlers until an add or remove call replaces the
     * field with a copy.
     */
    public void setHandlers(java.util.Map<java.lang.String, Handler2> handlers)
    {
        if (handlers == null)
        {
            this.handlers = handlers;
        }
        else
        {
            this.handlers = handlers;
        }
    }

    /**
     * Every call builds a distinct map, so two callers never share one.
     */
    public Map<String, Binding> emptyBindings()
    {
        return new LinkedHashMap<>();
    }

    /**
     * Replaces the config with the given object or with null; no copy or check is made.
     */
    public void setConfig(Config2 config)
    {
        if (config == null)
        {
            this.config = config;
        }
        else
        {
            this.config = config;
        }
    }

    public Map<String, Rule> emptyRules()
    {
        return new LinkedHashMap<>();
    }

    /**
     * An empty map passed here is stored as an empty map, whereas removeOption stores null after
     * the last entry goes, so readers of getOptions see both forms.
     */
    public void setOptions(java.util.Map<java.lang.String, Option> options)
    {
        if (options == null)
        {
            this.options = options;
        }
        else
        {
            this.options = options;
        }
    }

    /**
     * Returns a fresh ArrayList, the same list type that addTag and removeTag build.
     */
    public List<String> emptyTags()
    {
        return new ArrayList<>();
    }

    /**
     * addBinding and removeBinding only read this map as the source of a copy, so the object
     * passed here is never modified by them.
     */
    public void setBindings(java.util.Map<java.lang.String, Binding> bindings)
    {
        if (bindings == null)
        {
            this.bindings = bindings;
        }
        else
        {
            this.bindings = bindings;
        }
    }

    public Map<String, Link> emptyLinks()
    {
        return new LinkedHashMap<>();
    }

    public void setRules(java.util.Map<java.lang.String, Rule> rules)
    {
        if (rules == null)
        {
            this.rules = rules;
        }
        else
        {
            this.rules = rules;
        }
    }

    public Map<String, Group2> emptyGroups()
    {
        return new LinkedHashMap<>();
    }

    /**
     * The list is kept by reference; addTag and removeTag copy out of it and swap in a new
     * ArrayList, leaving the caller's list object untouched.
     */
    public void setTags(java.util.List<java.lang.String> tags)
    {
        if (tags == null)
        {
            this.tags = tags;
        }
        else
        {
            this.tags = tags;
        }
    }

    public Map<String, ListNode> emptyLists()
    {
        return new LinkedHashMap<>();
    }

    public void setLinks(java.util.Map<java.lang.String, Link> links)
    {
        if (links == null)
        {
            this.links = links;
        }
        else
        {
            this.links = links;
        }
    }

    public Map<String, Table> emptyTables()
    {
        return new LinkedHashMap<>();
    }

    public void setGroups(java.util.Map<java.lang.String, Group2> groups)
    {
        if (groups == null)
        {
            this.groups = groups;
        }
        else
        {
            this.groups = groups;
        }
    }

    public Map<String, Source> emptySources()
    {
        return new LinkedHashMap<>();
    }

    public void setLists(java.util.Map<java.lang.String, ListNode> lists)
    {
        if (lists == null)
        {
            this.lists = lists;
        }
        else
        {
            this.lists = lists;
        }
    }

    public Map<String, Target> emptyTargets()
    {
        return new LinkedHashMap<>();
    }

    public void setTables(java.util.Map<java.lang.String, Table> tables)
    {
        if (tables == null)
        {
            this.tables = tables;
        }
        else
        {
            this.tables = tables;
        }
    }

    public Map<String, Style> emptyStyles()
    {
        return new LinkedHashMap<>();
    }

    public void setSources(java.util.Map<java.lang.String, Source> sources)
    {
        if (sources == null)
        {
            this.sources = sources;
        }
        else
        {
            this.sources = sources;
        }
    }

    public Map<String, Event> emptyEvents()
    {
        return new LinkedHashMap<>();
    }

    public void setTargets(java.util.Map<java.lang.String, Target> targets)
    {
        if (targets == null)
        {
            this.targets = targets;
        }
        else
        {
            this.targets = targets;
        }
    }

    public Map<String, Script> emptyScripts()
    {
        return new LinkedHashMap<>();
    }

    /**
     * Accepts null, unlike Link.setUri, which throws on it.
     */
    public void setTitle(java.lang.String title)
    {
        if (title == null)
        {
            this.title = title;
        }
        else
        {
            this.title = title;
        }
    }

    public Map<String, Timer2> emptyTimers()
    {
        return new LinkedHashMap<>();
    }

    public void setStyles(java.util.Map<java.lang.String, Style> styles)
    {
        if (styles == null)
        {
            this.styles = styles;
        }
        else
        {
            this.styles = styles;
        }
    }

    public Map<String, Variable> emptyVariables()
    {
        return new LinkedHashMap<>();
    }

    public void setEvents(java.util.Map<java.lang.String, Event> events)
    {
        if (events == null)
        {
            this.events = events;
        }
        else
        {
            this.events = events;
        }
    }

    /**
     * Returns the field itself, null when no attribute was ever added or the last one was removed.
     * Edits through this reference reach the document until the next addAttribute or
     * removeAttribute assigns a new map.
     */
    public java.util.Map<java.lang.String, Attribute> getAttributes()
    {
        return attributes;
    }

    public void setScripts(java.util.Map<java.lang.String, Script> scripts)
    {
        if (scripts == null)
        {
            this.scripts = scripts;
        }
        else
        {
            this.scripts = scripts;
        }
    }

    /**
     * A reference taken here before a later addHandler keeps the old contents, because addHandler
     * assigns a new map rather than changing this one.
     */
    public java.util.Map<java.lang.String, Handler2> getHandlers()
    {
        return handlers;
    }

    public void setTimers(java.util.Map<java.lang.String, Timer2> timers)
    {
        if (timers == null)
        {
            this.timers = timers;
        }
        else
        {
            this.timers = timers;
        }
    }

    /**
     * Null until setConfig receives an object; emptyConfig does not store what it builds.
     */
    public Config2 getConfig()
    {
        return config;
    }

    public void setVariables(java.util.Map<java.lang.String, Variable> variables)
    {
        if (variables == null)
        {
            this.variables = variables;
        }
        else
        {
            this.variables = variables;
        }
    }

    public java.util.Map<java.lang.String, Option> getOptions()
    {
        return options;
    }

    public java.util.Map<java.lang.String, Binding> getBindings()
    {
        return bindings;
    }

    public java.util.Map<java.lang.String, Rule> getRules()
    {
        return rules;
    }

    /**
     * May contain the same string several times, since addTag appends without checking.
     */
    public java.util.List<java.lang.String> getTags()
    {
        return tags;
    }

    public java.util.Map<java.lang.String, Link> getLinks()
    {
        return links;
    }

    public java.util.Map<java.lang.String, Group2> getGroups()
    {
        return groups;
    }

    public java.util.Map<java.lang.String, ListNode> getLists()
    {
        return lists;
    }

    public java.util.Map<java.lang.String, Table> getTables()
    {
        return tables;
    }

    public java.util.Map<java.lang.String, Source> getSources()
    {
        return sources;
    }

    public java.util.Map<java.lang.String, Target> getTargets()
    {
        return targets;
    }

    public java.lang.String getTitle()
    {
        return title;
    }

    public java.util.Map<java.lang.String, Style> getStyles()
    {
        return styles;
    }

    public java.util.Map<java.lang.String, Event> getEvents()
    {
        return events;
    }

    public java.util.Map<java.lang.String, Script> getScripts()
    {
        return scripts;
    }

    /**
     * Both arguments are checked before any state changes, so a rejected call leaves attributes as
     * it was.
     */
    public void addAttribute(java.lang.String key, Attribute value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Attribute> attributes = this.attributes;
        LinkedHashMap<java.lang.String, Attribute> map = new LinkedHashMap<>();
        // A null field means no entries yet, so the copy starts empty and ends holding only this
        // pair.
        if (attributes != null)
            map.putAll(attributes);
        // Putting a key that is already present overwrites its value but keeps its original
        // position. Example: {a=x, b=y} with addAttribute("a", z) gives {a=z, b=y}, not {b=y,
        // a=z}.
        map.put(key, value);
        // Assigning the copy instead of putting into the old map leaves any map obtained earlier
        // from getAttributes or passed to setAttributes unchanged.
        this.attributes = map;
    }

    public java.util.Map<java.lang.String, Timer2> getTimers()
    {
        return timers;
    }

    /**
     * Same copy, put and replace steps as addAttribute, applied to handlers. Each call copies
     * every existing entry, so adding 100 handlers one by one copies 0 + 1 + ... + 99 = 4950
     * entries in all.
     */
    public void addHandler(java.lang.String key, Handler2 value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Handler2> handlers = this.handlers;
        LinkedHashMap<java.lang.String, Handler2> map = new LinkedHashMap<>();
        if (handlers != null)
            map.putAll(handlers);
        map.put(key, value);
        this.handlers = map;
    }

    public java.util.Map<java.lang.String, Variable> getVariables()
    {
        return variables;
    }

    /**
     * A null key or value throws NullPointerException with a fixed message. Otherwise a new key
     * lands at the end of the copied options and a known key is overwritten in place.
     */
    public void addOption(java.lang.String key, Option value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Option> options = this.options;
        LinkedHashMap<java.lang.String, Option> map = new LinkedHashMap<>();
        if (options != null)
            map.putAll(options);
        map.put(key, value);
        this.options = map;
    }

    /**
     * Copies the current attributes, removes the key, and stores null instead of the copy when
     * nothing is left. Example: {a=x} with removeAttribute("a") sets the field to null, while
     * {a=x, b=y} leaves {b=y}.
     */
    public void removeAttribute(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Attribute> attributes = this.attributes;
        LinkedHashMap<java.lang.String, Attribute> map = new LinkedHashMap<>();
        // An absent key is not an error: the field is replaced by an equal copy, or stays null if
        // it was null, because an empty copy is stored as null below.
        if (attributes != null)
            map.putAll(attributes);
        map.remove(key);
        // Storing null for an empty result means getAttributes returns null, not an empty map,
        // after the last removal.
        if (map.isEmpty())
            this.attributes = null;
        else
            this.attributes = map;
    }

    /**
     * Adds or overwrites one binding by key in a fresh ordered copy of bindings; null arguments
     * throw first.
     */
    public void addBinding(java.lang.String key, Binding value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Binding> bindings = this.bindings;
        LinkedHashMap<java.lang.String, Binding> map = new LinkedHashMap<>();
        if (bindings != null)
            map.putAll(bindings);
        map.put(key, value);
        this.bindings = map;
    }

    /**
     * When handlers is null the copy is empty and the field stays null; the key is still checked
     * for null first.
     */
    public void removeHandler(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Handler2> handlers = this.handlers;
        LinkedHashMap<java.lang.String, Handler2> map = new LinkedHashMap<>();
        if (handlers != null)
            map.putAll(handlers);
        map.remove(key);
        if (map.isEmpty())
            this.handlers = null;
        else
            this.handlers = map;
    }

    /**
     * Rules follow the same ordered copy-on-add pattern; re-adding a key replaces its rule without
     * moving it in iteration order.
     */
    public void addRule(java.lang.String key, Rule value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Rule> rules = this.rules;
        LinkedHashMap<java.lang.String, Rule> map = new LinkedHashMap<>();
        if (rules != null)
            map.putAll(rules);
        map.put(key, value);
        this.rules = map;
    }

    /**
     * If setOptions stored an empty map, any removeOption call, even for a key that was never
     * there, resets the field to null.
     */
    public void removeOption(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Option> options = this.options;
        LinkedHashMap<java.lang.String, Option> map = new LinkedHashMap<>();
        if (options != null)
            map.putAll(options);
        map.remove(key);
        if (map.isEmpty())
            this.options = null;
        else
            this.options = map;
    }

    /**
     * Copies the current tags into a new ArrayList and appends the element, even when an equal tag
     * is already present. Example: [a, b] with addTag("a") gives [a, b, a].
     */
    public void addTag(java.lang.String element)
    {
        if (element == null)
            throw new NullPointerException("The element may not be null");
        java.util.List<java.lang.String> tags = this.tags;
        ArrayList<java.lang.String> list = new ArrayList<>();
        if (tags != null)
            list.addAll(tags);
        list.add(element);
        this.tags = list;
    }

    /**
     * Removing the only binding leaves bindings null; removing one of several leaves a new map
     * with the rest in their previous order.
     */
    public void removeBinding(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Binding> bindings = this.bindings;
        LinkedHashMap<java.lang.String, Binding> map = new LinkedHashMap<>();
        if (bindings != null)
            map.putAll(bindings);
        map.remove(key);
        if (map.isEmpty())
            this.bindings = null;
        else
            this.bindings = map;
    }

    /**
     * The key is chosen by the caller and is not compared with the link's uri; the Link object is
     * stored by reference.
     */
    public void addLink(java.lang.String key, Link value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Link> links = this.links;
        LinkedHashMap<java.lang.String, Link> map = new LinkedHashMap<>();
        if (links != null)
            map.putAll(links);
        map.put(key, value);
        this.links = map;
    }

    /**
     * Rules present before the call keep their relative order in the copy that replaces the field.
     */
    public void removeRule(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Rule> rules = this.rules;
        LinkedHashMap<java.lang.String, Rule> map = new LinkedHashMap<>();
        if (rules != null)
            map.putAll(rules);
        map.remove(key);
        if (map.isEmpty())
            this.rules = null;
        else
            this.rules = map;
    }

    /**
     * Groups are stored by reference, so later addData calls on the same Group2 are seen through
     * groups without another addGroup.
     */
    public void addGroup(java.lang.String key, Group2 value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Group2> groups = this.groups;
        LinkedHashMap<java.lang.String, Group2> map = new LinkedHashMap<>();
        if (groups != null)
            map.putAll(groups);
        map.put(key, value);
        this.groups = map;
    }

    /**
     * ArrayList.remove(Object) drops only the first element equal to the argument, so duplicates
     * take one call each. Example: [a, b, a] with removeTag("a") gives [b, a], a second call gives
     * [b], and an empty result sets the field to null.
     */
    public void removeTag(java.lang.String element)
    {
        if (element == null)
            throw new NullPointerException("The element may not be null");
        java.util.List<java.lang.String> tags = this.tags;
        ArrayList<java.lang.String> list = new ArrayList<>();
        if (tags != null)
            list.addAll(tags);
        list.remove(element);
        if (list.isEmpty())
            this.tags = null;
        else
            this.tags = list;
    }

    /**
     * A ListNode is stored by reference, so items it gains later through addItem are seen through
     * lists without another addList.
     */
    public void addList(java.lang.String key, ListNode value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, ListNode> lists = this.lists;
        LinkedHashMap<java.lang.String, ListNode> map = new LinkedHashMap<>();
        if (lists != null)
            map.putAll(lists);
        map.put(key, value);
        this.lists = map;
    }

    /**
     * Works on a copy of links; a map handed out earlier by getLinks still holds the removed
     * entry.
     */
    public void removeLink(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Link> links = this.links;
        LinkedHashMap<java.lang.String, Link> map = new LinkedHashMap<>();
        if (links != null)
            map.putAll(links);
        map.remove(key);
        if (map.isEmpty())
            this.links = null;
        else
            this.links = map;
    }

    /**
     * Null checks run before the copy, so a rejected table leaves tables unchanged.
     */
    public void addTable(java.lang.String key, Table value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Table> tables = this.tables;
        LinkedHashMap<java.lang.String, Table> map = new LinkedHashMap<>();
        if (tables != null)
            map.putAll(tables);
        map.put(key, value);
        this.tables = map;
    }

    /**
     * Groups other than the removed key are carried over with their values and order unchanged.
     */
    public void removeGroup(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Group2> groups = this.groups;
        LinkedHashMap<java.lang.String, Group2> map = new LinkedHashMap<>();
        if (groups != null)
            map.putAll(groups);
        map.remove(key);
        if (map.isEmpty())
            this.groups = null;
        else
            this.groups = map;
    }

    /**
     * Sources use the same ordered copy-on-add steps; a key's position is set only the first time
     * it is added.
     */
    public void addSource(java.lang.String key, Source value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Source> sources = this.sources;
        LinkedHashMap<java.lang.String, Source> map = new LinkedHashMap<>();
        if (sources != null)
            map.putAll(sources);
        map.put(key, value);
        this.sources = map;
    }

    /**
     * After the last list is removed, getLists returns null rather than an empty map.
     */
    public void removeList(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, ListNode> lists = this.lists;
        LinkedHashMap<java.lang.String, ListNode> map = new LinkedHashMap<>();
        if (lists != null)
            map.putAll(lists);
        map.remove(key);
        if (map.isEmpty())
            this.lists = null;
        else
            this.lists = map;
    }

    /**
     * Targets go through the same checks and copy as the other add methods; an existing key is
     * overwritten.
     */
    public void addTarget(java.lang.String key, Target value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Target> targets = this.targets;
        LinkedHashMap<java.lang.String, Target> map = new LinkedHashMap<>();
        if (targets != null)
            map.putAll(targets);
        map.put(key, value);
        this.targets = map;
    }

    /**
     * Removing a key that is not in tables still assigns a fresh copy, so the field then no longer
     * refers to a map passed to setTables.
     */
    public void removeTable(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Table> tables = this.tables;
        LinkedHashMap<java.lang.String, Table> map = new LinkedHashMap<>();
        if (tables != null)
            map.putAll(tables);
        map.remove(key);
        if (map.isEmpty())
            this.tables = null;
        else
            this.tables = map;
    }

    /**
     * Styles are kept in first-insertion order, which is the order getStyles iterates them.
     */
    public void addStyle(java.lang.String key, Style value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Style> styles = this.styles;
        LinkedHashMap<java.lang.String, Style> map = new LinkedHashMap<>();
        if (styles != null)
            map.putAll(styles);
        map.put(key, value);
        this.styles = map;
    }

    public void removeSource(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Source> sources = this.sources;
        LinkedHashMap<java.lang.String, Source> map = new LinkedHashMap<>();
        if (sources != null)
            map.putAll(sources);
        map.remove(key);
        if (map.isEmpty())
            this.sources = null;
        else
            this.sources = map;
    }

    /**
     * Events with a new key go last; with a known key the new event replaces the old one where it
     * stood.
     */
    public void addEvent(java.lang.String key, Event value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Event> events = this.events;
        LinkedHashMap<java.lang.String, Event> map = new LinkedHashMap<>();
        if (events != null)
            map.putAll(events);
        map.put(key, value);
        this.events = map;
    }

    public void removeTarget(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Target> targets = this.targets;
        LinkedHashMap<java.lang.String, Target> map = new LinkedHashMap<>();
        if (targets != null)
            map.putAll(targets);
        map.remove(key);
        if (map.isEmpty())
            this.targets = null;
        else
            this.targets = map;
    }

    /**
     * Scripts are added through the same null checks and copy as the other maps.
     */
    public void addScript(java.lang.String key, Script value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Script> scripts = this.scripts;
        LinkedHashMap<java.lang.String, Script> map = new LinkedHashMap<>();
        if (scripts != null)
            map.putAll(scripts);
        map.put(key, value);
        this.scripts = map;
    }

    public void removeStyle(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Style> styles = this.styles;
        LinkedHashMap<java.lang.String, Style> map = new LinkedHashMap<>();
        if (styles != null)
            map.putAll(styles);
        map.remove(key);
        if (map.isEmpty())
            this.styles = null;
        else
            this.styles = map;
    }

    /**
     * Timers are stored by reference under the given key in a new ordered copy of timers.
     */
    public void addTimer(java.lang.String key, Timer2 value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Timer2> timers = this.timers;
        LinkedHashMap<java.lang.String, Timer2> map = new LinkedHashMap<>();
        if (timers != null)
            map.putAll(timers);
        map.put(key, value);
        this.timers = map;
    }

    public void removeEvent(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Event> events = this.events;
        LinkedHashMap<java.lang.String, Event> map = new LinkedHashMap<>();
        if (events != null)
            map.putAll(events);
        map.remove(key);
        if (map.isEmpty())
            this.events = null;
        else
            this.events = map;
    }

    /**
     * A variable added under an existing key replaces the earlier value; the key keeps its first
     * position.
     */
    public void addVariable(java.lang.String key, Variable value)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        if (value == null)
            throw new NullPointerException("The value may not be null");
        java.util.Map<java.lang.String, Variable> variables = this.variables;
        LinkedHashMap<java.lang.String, Variable> map = new LinkedHashMap<>();
        if (variables != null)
            map.putAll(variables);
        map.put(key, value);
        this.variables = map;
    }

    public void removeScript(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Script> scripts = this.scripts;
        LinkedHashMap<java.lang.String, Script> map = new LinkedHashMap<>();
        if (scripts != null)
            map.putAll(scripts);
        map.remove(key);
        if (map.isEmpty())
            this.scripts = null;
        else
            this.scripts = map;
    }

    /**
     * Fresh map that is not attached to this document; pass it to setAttributes to make it the
     * document's attributes.
     */
    public Map<String, Attribute> emptyAttributes()
    {
        return new LinkedHashMap<>();
    }

    public void removeTimer(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Timer2> timers = this.timers;
        LinkedHashMap<java.lang.String, Timer2> map = new LinkedHashMap<>();
        if (timers != null)
            map.putAll(timers);
        map.remove(key);
        if (map.isEmpty())
            this.timers = null;
        else
            this.timers = map;
    }

    public Map<String, Handler2> emptyHandlers()
    {
        return new LinkedHashMap<>();
    }

    /**
     * As with every remove method, an empty result is stored as null rather than as the empty
     * copy.
     */
    public void removeVariable(java.lang.String key)
    {
        if (key == null)
            throw new NullPointerException("The key may not be null");
        java.util.Map<java.lang.String, Variable> variables = this.variables;
        LinkedHashMap<java.lang.String, Variable> map = new LinkedHashMap<>();
        if (variables != null)
            map.putAll(variables);
        map.remove(key);
        if (map.isEmpty())
            this.variables = null;
        else
            this.variables = map;
    }

    /**
     * Builds a new Config2 with its no-argument constructor and returns it without assigning
     * config; setConfig attaches it.
     */
    public Config2 emptyConfig()
    {
        return new Config2();
    }

    /**
     * Stores the given map itself; a later addAttribute copies it instead of adding to it, so the
     * caller's map never gains the new entry.
     */
    public void setAttributes(java.util.Map<java.lang.String, Attribute> attributes)
    {
        if (attributes == null)
        {
            this.attributes = attributes;
        }
        else
        {
            this.attributes = attributes;
        }
    }
}
