package provider;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists a LinkageWheelLayout shows: the first-level list (a diving organisation) and the second-level items (the
 * levels of the chosen organisation, or the single list of a one-wheel picker).
 */
public class LevelDataSource {
    private List<String> orgList = new ArrayList<>();
    private List<String> items = new ArrayList<>();

    public List<String> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<String> orgList) {
        this.orgList = orgList == null ? new ArrayList<>() : orgList;
    }

    public void setLevelList(List<String> levelList) {
        setItems(levelList);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }
}
