/*
 * Turns text containing topic tags of the form "${id}" into styled text, and trims text to fit two
 * lines of a TextView. buildTopicSpannable scans the content one character at a time and hands
 * each tag to appendTopicSpan. That method swaps a known subject id for its name as a blue
 * clickable link that opens the subject. The scan can stop early to match simpleContent. The
 * ellipsize methods lay out the text with StaticLayout and cut it where the third line would
 * begin.
 */
package app.analytics;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.utils.PageNavigator;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicTextUtils {

    /**
     * 构建标签TextView SpannableStringBuilder
     */
    public static CharSequence buildTopicSpannable(String simpleContent, String content, List<SubjectBean> subjects, Context context) {
        SpanUtils spannableTextBuilder = new SpanUtils();
        // Example: content "a${12}b" with a subject whose id is "12" and whose name is "Sea"
        // yields "a", then a clickable "Sea", then "b". The index jumps to the closing brace, so
        // the tag is consumed once.
        for (int i = 0; i <= content.length() - 1; i++) {
            if (content.charAt(i) == '$') {
                String labelContent = "";
                // If no '}' follows, labelEnd stays at i and the loop below collects the rest of
                // the content. The tag test then fails and only the '$' is appended.
                int labelEnd = i;
                //截取标签名称
                for (int j = i; j <= content.length() - 1; j++) {
                    labelContent += content.charAt(j);
                    if (content.charAt(j) == '}') {
                        labelEnd = j;
                        break;
                    }
                }
                if (isTopicTag(labelContent)) {
                    //设置标签Span
                    appendTopicSpan(spannableTextBuilder, labelContent, subjects, simpleContent, context);
                    i = labelEnd;
                    if (!TextUtils.isEmpty(simpleContent)) {
                        SpannableStringBuilder stringBuilder = spannableTextBuilder.get();
                        Log.i("topic_log", simpleContent.length() + "-length-" + stringBuilder.length());
                        Log.i("topic_log", "before_subStrContent--" + simpleContent);
                        Log.i("topic_log", "before_stringBuilder--" + stringBuilder);
                        // When simpleContent is set and the replaced tag makes the output longer
                        // than it, the output is cut to simpleContent's length and returned at
                        // once.
                        if (simpleContent.length() < stringBuilder.length()) {
                            Log.i("topic_log", "subStrContent--" + simpleContent);
                            Log.i("topic_log", "stringBuilder--" + stringBuilder);
                            return stringBuilder.subSequence(0, simpleContent.length());
                        }
                    }
                } else {
                    spannableTextBuilder.append("" + content.charAt(i));
                }
            } else {
                spannableTextBuilder.append("" + content.charAt(i));
            }
            // The scan stops as soon as the built text equals simpleContent, so the remaining
            // content is never read.
            if (!TextUtils.isEmpty(simpleContent) && simpleContent.equals(spannableTextBuilder.get().toString())) {
                return spannableTextBuilder.get();
            }
        }
        return spannableTextBuilder.create();
    }

    /**
     * 截取两行文本转String
     */
    public static String ellipsizeTwoLines(TextView textView, String content) {
        StaticLayout staticLayout = createLayout(textView, content);
        // getLineStart(2) is the offset where the third line begins, i.e. how many characters fit
        // in two lines. For example, 40 characters give subIndex 37, which leaves room for three
        // dots.
        int end = staticLayout.getLineStart(2);
        int subIndex = end - 3;//需要减去"..."的长度
        // If two lines hold three or fewer characters, the text is returned unchanged.
        if (subIndex < 1) {
            return content;
        }
        content = content.substring(0, subIndex);
        return content;
    }

    /**
     * 截取两行文本转String
     */
    public static String ellipsizeTwoLinesWithWidth(TextView textView, int width, String content) {
        StaticLayout staticLayout = createLayoutWithWidth(textView, width, content);
        int end = staticLayout.getLineStart(2);
        int subIndex = end - 3;//需要减去"..."的长度
        if (subIndex < 1) {
            return content;
        }
        content = content.substring(0, subIndex);
        return content;
    }

    /**
     * 设置标签Style
     */
    public static void appendTopicSpan(SpanUtils spannableTextBuilder, String
            content, List<SubjectBean> subjects, String simpleContent, Context context) {
        String subjectName = content;
        String subjectId = "";
        // Without subjects, the raw tag is appended as plain text with its braces.
        if (null == subjects || subjects.size() == 0) {
            spannableTextBuilder.append(subjectName);
            return;
        }
        // replace removes every "${" and "}" in the tag, so "${12}" becomes the id "12", which is
        // compared with getSubjectId.
        subjectName = subjectName.replace("${", "");
        subjectName = subjectName.replace("}", "");
        for (SubjectBean subject : subjects) {
            if (subjectName.equals(subject.getSubjectId())) {
                //替换标签名称
                subjectName = subject.getSubjectName();
                //标签Id
                subjectId = subject.getSubjectId();
                break;
            }
        }
        // An id with no matching subject is wrapped back into "${...}" and appended as plain text.
        if (TextUtils.isEmpty(subjectId)) {
            subjectName = "${" + subjectName + "}";
            spannableTextBuilder.append(subjectName);
            return;
        }
        // subjectId is reassigned above, so it is not effectively final and the anonymous class
        // cannot capture it. This copy can be captured.
        String idCopy = subjectId;
        spannableTextBuilder.append(subjectName).setForegroundColor(context.getResources().getColor(R.color.color_app_blue)).setClickSpan(new
                ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openSubject(context, idCopy);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // ClickableSpan's default drawing uses the link color and an underline, so
                        // the blue color is set again here and the underline and shadow are
                        // removed.
                        ds.setColor(context.getResources().getColor(R.color.color_app_blue));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                });
        if (TextUtils.isEmpty(simpleContent)) {
            return;
        }
        // A space is appended after the link when the text so far plus the name is longer than
        // simpleContent.
        if ((spannableTextBuilder.get().toString() + subjectName).length() > simpleContent.length()) {
            spannableTextBuilder.append(" ");
        }
        Log.i("topic_log", "labelContent--" + subjectName);
        Log.i("topic_log", "append_stringBuilder--" + spannableTextBuilder.get());
    }

    /**
     * 判断字符串是否符合标签格式要求
     *
     * @return 格式要求：以${开头且以}结尾
     */
    public static boolean isTopicTag(String content) {
        // Matches text that starts with "$", then one or more "{", then anything, and ends with
        // "}".
        final Pattern pattern = Pattern.compile("^\\$\\{+.*\\}$");
        final Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    public static StaticLayout createLayout(TextView textView, String content) {
        TextPaint textPaint = textView.getPaint();
        // getWidth is 0 until the view has been laid out, so this variant gives a useful layout
        // only on a measured view. createLayoutWithWidth takes the width explicitly.
        int width = textView.getWidth();
        Log.i("topic_log", "文本--" + content + "--宽度--" + width);
        return new StaticLayout(content, textPaint, width, Layout
                .Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    public static StaticLayout createLayoutWithWidth(TextView textView, int width, String content) {
        TextPaint textPaint = textView.getPaint();
        Log.i("topic_log", "文本--" + content + "--宽度--" + width);
        return new StaticLayout(content, textPaint, width, Layout
                .Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }
}
