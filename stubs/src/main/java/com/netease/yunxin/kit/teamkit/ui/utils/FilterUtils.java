/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): keeps the items of a list that a filter accepts. */
package com.netease.yunxin.kit.teamkit.ui.utils;

import java.util.ArrayList;
import java.util.List;

public class FilterUtils {
    public interface Filter<T> {
        boolean accept(T item);
    }

    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (filter.accept(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
