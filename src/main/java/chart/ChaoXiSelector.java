/*
 * The entry indexes picked on the tide chart (chart 5) through its marker, and whether a pick is shown at all.
 */
package chart;

import java.util.ArrayList;
import java.util.List;

public class ChaoXiSelector {
    private static boolean selectable;
    private static List<Integer> selectedIndexes = new ArrayList<>();

    public static void setSelectable(boolean value) {
        selectable = value;
    }

    public static void setSelectedIndexes(List<Integer> indexes) {
        selectedIndexes = indexes == null ? new ArrayList<>() : indexes;
    }
}
