/*
 * Mutable record of one entry, holding its index, title and url, exposed both as public fields and
 * through matching getters and setters.
 */
package app.reflection;

public class Item {
    public int index;
    public String title;
    public String url;

    /**
     * Values are stored as given, and null title or url is accepted.
     */
    public Item(int index, String title, String url) {
        this.index = index;
        this.title = title;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
