// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: the data sets that a chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends LineDataSet> {
    protected final List<T> dataSets = new ArrayList<>();

    @SafeVarargs
    public ChartData(T... sets) {
        dataSets.addAll(Arrays.asList(sets));
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void addDataSet(T set) {
        dataSets.add(set);
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
