/*
 * 200 and 500 are HTTP statuses, while 600, 601, 602 and 900 fall outside the standard HTTP
 * classes 1xx to 5xx.
 */
package net.garrobex;

public class StatusCodes {
    public static final int STATUS_ABORTED = 602;
    public static final int STATUS_CANCELLED = 601;
    public static final int STATUS_OK = 200;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final int STATUS_TIMEOUT = 600;
    public static final int STATUS_UNKNOWN = 900;
}
