/*
 * Plain JUnit tests of StringUtils2's emptiness checks, list joining and price formatting.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The empty checks the screens guard user ids and lists with, and the price text of the lists. */
public class StringUtils2Test {

    @Test
    public void emptyMeansNullOrNothingInside() {
        assertTrue(StringUtils2.isEmpty(null));
        assertTrue(StringUtils2.isEmpty(""));
        assertTrue(StringUtils2.isEmpty(Collections.emptyList()));
        assertTrue(StringUtils2.isEmpty(Collections.emptyMap()));
        assertTrue(StringUtils2.isEmpty(new String[0]));
        // isEmpty does not trim, so a single space is not empty, and neither is a non-null number
        // such as 0; isBlank is the check that ignores whitespace.
        assertFalse(StringUtils2.isEmpty(" "));
        assertFalse(StringUtils2.isEmpty(0));
        assertTrue(StringUtils2.isBlank(" \t"));
        assertFalse(StringUtils2.isBlank("42"));
    }

    @Test
    public void listsJoinAndPricesDropTrailingZeros() {
        assertEquals("PADI SSI", StringUtils2.join(Arrays.asList("PADI", "SSI"), " "));
        // A null list joins to the empty string.
        assertEquals("", StringUtils2.join(null, " "));
        assertEquals("100", StringUtils2.formatPrice(300.0 / 3));
        assertEquals("37.5", StringUtils2.formatPrice(12.5 * 3));
        // Prices show at most two decimals with trailing zeros dropped: 100.0 shows as 100, 37.50
        // as 37.5, and 12.345 rounds to 12.35.
        assertEquals("12.35", StringUtils2.formatPrice(12.345));
        assertEquals("0", StringUtils2.formatPrice(0));
    }
}
