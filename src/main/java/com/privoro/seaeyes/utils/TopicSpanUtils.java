/*
 * Turns text containing ${id} topic placeholders into styled spans. buildTopicSpannable scans the
 * raw text one character at a time, copies plain characters and hands each complete placeholder to
 * appendTopicLabel. appendTopicLabel looks the id up in the SubjectBean list and appends the
 * subject name as a blue, non-underlined clickable span that opens the subject. When messageStr is
 * non-empty, it is the shortened plain text, and building stops once the output matches or
 * outgrows its length. The StaticLayout helpers and getEllipsizedText measure wrapped lines for a
 * TextView so callers can cut content to two lines first.
 */
package com.privoro.seaeyes.utils;

import com.blankj.utilcode.util.SpanUtils;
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

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicSpanUtils {

    public static boolean isTopicLabel(String path) {
        // Matches text that starts with $, one or more {, anything, and ends with }. For example,
        // ${12} and ${{a} match, while $12} and ${12}x do not.
        Pattern pattern = Pattern.compile("^\\$\\{+.*\\}$");
        Matcher matcher = pattern.matcher(path);
        return matcher.find();
    }

    /**
     * 追加话题标签，匹配到话题时显示为可点击的话题名
     */
    public static void appendTopicLabel(SpanUtils spanUtils1, String label, List<SubjectBean> subjectBeans, String
            contentStr, Context context) {
        //没有话题，直接返回
        if (subjectBeans == null || subjectBeans.size() == 0) {
            // With no subjects, the placeholder is appended unchanged, braces included.
            spanUtils1.append(label);
            return;
        }

        //获取 label的占位符 id和name
        String labelId = "";
        // Every ${ and } is stripped, so ${42} becomes 42 for comparison with subject ids.
        label = label.replace("${", "");
        label = label.replace("}", "");

        // The first bean whose id equals the label wins, and later duplicates are ignored.
        for (SubjectBean bean :
                subjectBeans) {
            //匹配获取message中指定id，并将name 替换出来
            if (label.equals(bean.getSubjectId())) {
                label = bean.getSubjectName();
                labelId = bean.getSubjectId();
                break;
            }
        }
        //传进去id未匹配到，则说明该话题有问题，不予展示该话题
        if (TextUtils.isEmpty(labelId)) {
            // An unknown id is shown again as ${id}, as plain, unclickable text.
            spanUtils1.append("${" + label + "}");
        } else {
            // labelId is reassigned above and so cannot be captured by the anonymous class. This
            // effectively final copy can.
            String subjectId = labelId;
            spanUtils1.append(label)
                    .setForegroundColor(context.getResources()
                            .getColor(R.color.color_app_blue))
                    .setClickSpan(new ClickableSpan() {//话题点击事件
                        @Override
                        public void onClick(@NonNull View widget) {
                            //话题跳转
                            PageNavigator.openSubject(context, subjectId);
                        }

                        // Overrides ClickableSpan's default link styling: keeps the app blue,
                        // removes the underline and clears any shadow.
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources()
                                    .getColor(R.color.color_app_blue));
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    });
            // An empty contentStr gives no length target, so no space is added.
            if (contentStr.length() == 0) {
                return;
            }
            // 即使是消息样式的，且构建了的话题替换label，但样式没有构建的话，还是需要显示话题名
            if ((spanUtils1.get()
                    .toString() + label).length()
                    > contentStr.length()) {
                spanUtils1.append(" ");
            }
            Log.i("topic_log", "labelContent--" + label);
            Log.i("topic_log", "append_stringBuilder--" + spanUtils1.get());
        }
    }

    /**
     * Returns one of three results. It returns a prefix cut to messageStr's length once the styled
     * text outgrows it, or the live builder once its text equals messageStr. Otherwise it returns
     * the created result after consuming all of jsonStr.
     */
    public static CharSequence buildTopicSpannable(
            String messageStr, String jsonStr,
            List<SubjectBean> subjectList, Context context
    ) {
        SpanUtils mySpanUtils = new SpanUtils();
        for (int i = 0; i <= jsonStr.length() - 1; i++) {
            //如果不是${} 补充
            if (jsonStr.charAt(i) == '$') {
                // Collects characters from the $ up to the first } or the end of the text, so an
                // unclosed ${ takes in the rest of the string.
                int e = i;
                //表示获取到了$
                String topicStr = "";
                while (e <= jsonStr.length() - 1) {
                    topicStr += jsonStr.charAt(e);
                    //为最后一位
                    if (jsonStr.charAt(e) == '}') {
                        break;
                    }
                    e++;
                }
                if (isTopicLabel(topicStr)) {
                    // Only on a match does i jump to the closing brace, so the loop's i++ resumes
                    // just past it. On no match, only the $ is copied and scanning continues at
                    // the next character.
                    i = e;
                    //处理话题,并处理替换为正常话题符号
                    appendTopicLabel(mySpanUtils, topicStr, subjectList, messageStr, context);
                    // With an empty messageStr there is no length target, so the whole of jsonStr
                    // is processed.
                    if (TextUtils.isEmpty(messageStr)) {
                        continue;
                    }
                    SpannableStringBuilder stringBuilder = mySpanUtils.get();
                    Log.i("topic_log", messageStr.length() + "-length-" + stringBuilder.length());
                    Log.i("topic_log", "before_subStrContent--" + messageStr);
                    Log.i("topic_log", "before_stringBuilder--" + stringBuilder);
                    // For example, a message of length 10 against a builder of length 12 returns
                    // the first 10 characters with their spans.
                    if (messageStr.length() < stringBuilder.length()) {// 即使是消息样式的，且构建了的话题替换label，但样式没有构建的话，还是需要显示话题名
                        Log.i("topic_log", "subStrContent--" + messageStr);
                        Log.i("topic_log", "stringBuilder--" + stringBuilder);
                        //截取，不需要内容，展示话题样式
                        return stringBuilder.subSequence(0, messageStr.length());
                    }
                } else {
                    //不是话题，就继续补充
                    mySpanUtils.append(jsonStr.charAt(i) + "");
                }
            } else {
                //还有一种情况不是话题的字符跟在话题后面
                mySpanUtils.append(jsonStr.charAt(i) + "");
            }
            // Plain-text equality with messageStr ends the scan early and returns the builder
            // itself rather than create().
            if (!TextUtils.isEmpty(messageStr) && messageStr.equals(mySpanUtils.get()
                    .toString())) {
                return mySpanUtils.get();
            }
        }
        //最后结果会与原文一致
        return mySpanUtils.create();
    }


    /**
     * Lays out subString with the TextView's paint at the given width, with no extra spacing and
     * no font padding, so line breaks can be read before rendering.
     */
    public static StaticLayout createStaticLayout(TextView textView, int staticLayoutWidth, String subString) {
        // 创建文本，计算行数
        TextPaint paint = textView.getPaint();
        Log.i("topic_log", "文本--" + subString + "--宽度--" + staticLayoutWidth);
        return new StaticLayout(subString, paint, staticLayoutWidth, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);
    }

    public static StaticLayout createStaticLayoutForView(TextView textView, String subString) {
        // 创建文本，计算行数
        TextPaint paint = textView.getPaint();
        // getWidth returns 0 until the view has been laid out, so this method needs a measured
        // view.
        int staticLayoutWidth = textView.getWidth();
        Log.i("topic_log", "文本--" + subString + "--宽度--" + staticLayoutWidth);
        return new StaticLayout(subString, paint, staticLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    /**
     * 截取前两行文本，并去掉末尾指定个数的字符
     *
     * @param textView
     * @param contentString
     * @param trimLength
     * @return
     */
    public static String getEllipsizedText(TextView textView, String contentString, int trimLength) {
        StringBuilder sb = new StringBuilder();
        // The first two wrapped lines of contentString are measured at the view's current width
        // and concatenated.
        StaticLayout staticLayout = createStaticLayoutForView(textView, contentString);
        //取出前两行文字
        for (int i = 0; i < Math.min(2, staticLayout.getLineCount()); i++) {
            sb.append(contentString.substring(staticLayout.getLineStart(i), staticLayout.getLineEnd(i)));
        }
        // 这个地方拼接后的字符串是原字符串的，不会将替换的话题字符串计入
        String temp = sb.toString();
        //以换行结尾时去掉换行符
        if (temp.endsWith("\n")) {
            sb = new StringBuilder(temp.substring(0, temp.length() - 1));
        } else {
            if (trimLength > temp.length()) return temp;
            sb = new StringBuilder(temp.substring(0, temp.length() - trimLength));
        }
        return sb.toString();
    }
}
