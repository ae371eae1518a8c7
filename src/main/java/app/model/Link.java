/*
 * Text node with a uri that setUri only accepts when non-null; on null it throws and keeps the
 * previous uri.
 */
package app.model;

public class Link extends TextNode {
    public String uri;

    public java.lang.String getUri()
    {
        return uri;
    }

    public void setUri(java.lang.String uri)
    {
        if (uri == null)
        {
            throw new NullPointerException("Invalid value for uri: " + uri + ", may not be null");
        }
        else
        {
            this.uri = uri;
        }
    }
}
