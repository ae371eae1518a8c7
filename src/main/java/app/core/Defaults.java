package app.core;

/**
 * 默认数值
 */

public class Defaults {

    /**
     * Default Values
     */
    public static final int DEFAULT_VALUE = 0;
}
