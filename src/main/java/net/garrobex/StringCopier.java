/*
 * Lazily created singleton whose copyString returns a new String equal to its argument, built
 * through a presized StringBuilder.
 */
package net.garrobex;

public class StringCopier {
    public static StringCopier instance = null;

    public static StringCopier getInstance() {
        if (instance == null) instance = new StringCopier();
        return instance;
    }

    public String copyString(String str) {
        return new StringBuilder(str.length()).append(str).toString();
    }
}
