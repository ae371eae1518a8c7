/*
 * Immutable event carrying a community search keyword, set once by the constructor.
 */
package com.privoro.seaeyes.event;

public class SearchCommunityEvent {

    private String keyword;

    public SearchCommunityEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
