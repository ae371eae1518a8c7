/*
 * Holds a logistics record: shipment-level fields plus a list of TracesData entries, each with a
 * station, time, action code and location. Unlike the result classes beside it, this class extends
 * nothing, and all its field names start with a capital letter.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * @Description: 物流详情
 */
public class MallOrderSignForDataResult {

    /**
     * The field names keep their capital first letter, so they differ from the setter parameters
     * only by case. Java treats Location and location as separate names, which is why the setters
     * can assign without this.
     */
    private String EBusinessID;
    private String Location;
    private String LogisticCode;
    private String ShipperCode;
    /**
     * State is an int code and StateEx a separate String; nothing here relates the two.
     */
    private int State;
    private String StateEx;

    /**
     * Null until setTraces runs. getTraces returns the stored list, not a copy, in whatever order
     * it was given.
     */
    private List<TracesData> Traces;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public String getLocation() {
        return Location;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public int getState() {
        return State;
    }

    public String getStateEx() {
        return StateEx;
    }

    public List<TracesData> getTraces() {
        return Traces;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public void setState(int state) {
        State = state;
    }

    public void setStateEx(String stateEx) {
        StateEx = stateEx;
    }

    public void setTraces(List<TracesData> traces) {
        Traces = traces;
    }

    /**
     * One trace step. Action is an int code with no range check, and AcceptTime stays as text, so
     * the caller must parse it before ordering steps by time.
     */
    public static class TracesData {
        private String AcceptStation;
        private String AcceptTime;
        private int Action;
        private String Location;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public int getAction() {
            return Action;
        }

        public String getLocation() {
            return Location;
        }

        public void setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
        }

        public void setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
        }

        public void setAction(int action) {
            Action = action;
        }

        public void setLocation(String location) {
            Location = location;
        }
    }
}
