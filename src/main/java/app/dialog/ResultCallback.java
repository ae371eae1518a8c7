/*
 * Reports a column's new selection and, separately, integer status changes.
 */
package app.dialog;

public interface ResultCallback {
    void onSelectionChanged(int columnIndex, String selectedText, String item);
    void onStatusChanged(int status);
}
