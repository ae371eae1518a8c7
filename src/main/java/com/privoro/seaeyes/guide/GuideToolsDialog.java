package com.privoro.seaeyes.guide;

import com.privoro.seaeyes.R;

/**
 * First-use guide over the tools tab, shown once by MainActivity after the home guide. Tapping the button sets the "guide_tools" flag, which keeps the
 * guide from showing again, and closes it.
 */
public class GuideToolsDialog extends GuideHomeDialog {

    public static final String FLAG = "guide_tools";

    @Override
    protected String flag() {
        return FLAG;
    }

    @Override
    protected int text() {
        return R.string.common_guide_tools;
    }
}
