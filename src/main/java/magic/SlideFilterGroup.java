package magic;

import java.util.ArrayList;
import java.util.List;

import base.BaseFilter;

/**
 * Filters the user can swipe between on the video preview; the first one draws each frame.
 */
public class SlideFilterGroup {

    private final List<BaseFilter> filters = new ArrayList<>();

    public void addFilter(BaseFilter filter) {
        filters.add(filter);
    }

    public int getFilterCount() {
        return filters.size();
    }

    public void onDrawFrame(int textureId) {
        if (!filters.isEmpty()) {
            filters.get(0).onDrawFrame(textureId);
        }
    }
}
