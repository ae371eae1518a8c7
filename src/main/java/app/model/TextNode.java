/*
 * Adds a plain text string to Node; setText stores any value, null included, and getText returns
 * it unchanged.
 */
package app.model;

public class TextNode extends Node {
    public String text;

    public java.lang.String getText()
    {
        return text;
    }

    public void setText(java.lang.String text)
    {
        if (text == null)
        {
            this.text = text;
        }
        else
        {
            this.text = text;
        }
    }
}
