package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A subject (hashtag) put into the publishing editors: it shows as a coloured "#name" and stands
 * for the markup "${subjectId}" that the server stores in a topic's content.
 */
public class SubjectSpan extends CharacterStyle {

    public final String subjectName;
    public final String subjectId;
    /** True when the user picked the subject on this screen, false when it was read back from saved text. */
    public final boolean picked;
    public int color;

    public SubjectSpan(String subjectName, String subjectId, boolean picked) {
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.picked = picked;
    }

    /** The text shown in the editor, "#name", with this span over it in the given colour. */
    public CharSequence withColor(int color) {
        this.color = color;
        SpannableString text = new SpannableString("#" + subjectName);
        text.setSpan(this, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public CharSequence setColor(int color) {
        return withColor(color);
    }

    /** The markup that replaces the span when the content is sent. */
    public String toMarkupText() {
        return "${" + subjectId + "}";
    }

    public String getSpanText() {
        return toMarkupText();
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
    }
}
