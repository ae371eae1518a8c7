/*
 * Abstract source of a token string, supplied by subclasses through getToken.
 */
package net.garrobex;

public abstract class TokenProvider {
    public abstract String getToken();
}
