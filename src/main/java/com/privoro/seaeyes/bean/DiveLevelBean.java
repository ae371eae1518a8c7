/*
 * Holds an organization name with its list of level strings, both returned as stored through
 * getName and getDiveTowLevels.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DiveLevelBean {

    private String orgName;
    private List<String> level;

    public List<String> getDiveTowLevels() {
        return level;
    }

    public String getName() {
        return orgName;
    }
}
