/*
 * Checks the ordering of Version.compareTo. Numeric parts compare as numbers and missing parts
 * count as zero. A SNAPSHOT suffix ranks below any other suffix, which ranks below no suffix, and
 * strings that don't parse sort below valid ones.
 */
package com.yandex.mobile.ads.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {

    private static int compare(String a, String b) {
        return new Version(a).compareTo(new Version(b));
    }

    @Test
    public void comparesNumbersComponentByComponent() {
        // 1.2.3 sorts below 1.10 because the second parts compare numerically, 2 < 10, where text
        // order would put "2" above "10".
        assertEquals(-1, compare("1.2.3", "1.10"));
        assertEquals(1, compare("2", "1.9.9"));
        assertEquals(0, compare("1.2", "1.2.0"));
    }

    @Test
    public void ranksSuffixesSnapshotThenOtherThenNone() {
        assertEquals(-1, compare("1.0-SNAPSHOT", "1.0-beta"));
        assertEquals(-1, compare("1.0-beta", "1.0"));
        assertEquals(-1, compare("1.0-alpha", "1.0-beta"));
        // A bare trailing dash counts as no suffix at all.
        assertEquals(0, compare("1.0-", "1.0"));
    }

    @Test
    public void invalidAndEmptyStringsSortBelowValidOnes() {
        assertEquals(-1, compare("", "0"));
        assertEquals(-1, compare("1..2", "0"));
        assertEquals(-1, compare("-1", "0"));
        assertEquals(1, compare("0.1", "x.y"));
        // Two invalid strings still get an order: "abc" comes before "abd".
        assertEquals(-1, compare("abc", "abd"));
    }
}
