/*
 * Declares an empty final class that has no fields, methods or constructors.
 */
package com.privoro.seaeyes.account;

public final class AccountHelper {
}
