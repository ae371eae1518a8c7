package com.privoro.seaeyes.guide;

import com.privoro.seaeyes.R;

/**
 * First-use guide over the post screen, shown once by TopicDetailActivity. Tapping the button sets the "guide_topic" flag, which keeps the
 * guide from showing again, and closes it.
 */
public class GuideTopicDialog extends GuideHomeDialog {

    public static final String FLAG = "guide_topic";

    @Override
    protected String flag() {
        return FLAG;
    }

    @Override
    protected int text() {
        return R.string.common_guide_topic;
    }
}
