/*
 * The entry indexes picked on the weather charts 1 to 4 through their markers; the charts share one selection.
 */
package chart;

import java.util.ArrayList;
import java.util.List;

public class ChartSelector {
    private static List<Integer> selectedIndexes = new ArrayList<>();

    public static void setSelectedIndexes(List<Integer> indexes) {
        selectedIndexes = indexes == null ? new ArrayList<>() : indexes;
    }
}
