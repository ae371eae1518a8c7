/*
 * Mutable event carrying a report's id, type and content as strings; the constructor sets all
 * three and each has a setter, so whoever receives the event can change it.
 */
package com.privoro.seaeyes.event;

/**
 * The type Report event.
 */
public class ReportEvent {

    private String reportId;

    private String reportType;

    private String reportContent;

    /**
     * No checks are made: null arguments are stored as given.
     */
    public ReportEvent(String reportId, String reportType, String reportContent) {
        this.reportId = reportId;
        this.reportType = reportType;
        this.reportContent = reportContent;
    }

    public String getReportContent() {
        return this.reportContent;
    }

    public String getReportId() {
        return this.reportId;
    }

    public String getReportType() {
        return this.reportType;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
