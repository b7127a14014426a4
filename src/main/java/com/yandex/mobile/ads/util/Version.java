/*
 * Parses dotted numeric version strings with an optional dash suffix and orders them. Numbers
 * compare part by part, with missing parts read as zero. On a tie, a version with no suffix ranks
 * above one with a plain suffix, which ranks above one ending in "-snapshot". Strings that fail
 * the pattern are marked invalid and sort below every valid version.
 */
package com.yandex.mobile.ads.util;

import fgl.android.support.annotation.NonNull;

import java.util.regex.Pattern;

public final class Version implements Comparable {
    /**
     * Digits separated by dots, optionally followed by a dash and any text.
     */
    private static final Pattern versionPattern = Pattern.compile("^[\\d]+(\\.[\\d]+)*(\\-.*)?");
    private boolean valid = true;
    @NonNull
    private final String version;
    private int[] numbers;
    private String suffix;
    private Integer suffixRank;

    @Override
    public final int compareTo(@NonNull final Object another) {
        return compareWith((Version) another);
    }

    public Version(@NonNull final String version) {
        // Lowercasing lets "-SNAPSHOT" match the snapshot test and makes the text comparisons
        // case-insensitive.
        this.version = version.toLowerCase();
        parse();
    }

    private void parse() {
        final String[] numberSuffix = version.split("-");

        // An invalid version leaves numbers and suffixRank null; compareWith reads them only when
        // both sides are valid.
        if (!versionPattern.matcher(version).matches()) {
            valid = false;
        }

        final String[] components = numberSuffix[0].split("\\.");
        if (valid) {
            numbers = new int[components.length];
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = Integer.parseInt(components[i]);
            }
            final int dashIndex = version.indexOf('-');
            // A dash as the last character counts as no suffix. Example: "1.2-" gets rank 2,
            // "1.2-rc" gets suffix "-rc" and rank 1, and "1.2-snapshot" gets rank 0.
            if (dashIndex >= 0 && dashIndex < version.length() - 1) {
                suffix = version.substring(dashIndex);
                suffixRank = suffix.endsWith("-snapshot") ? 0 : 1;
            } else {
                suffixRank = 2;
            }
        }
    }

    private int component(final int i) {
        // Parts past the end read as zero, so "1.2" equals "1.2.0".
        return i >= numbers.length ? 0 : numbers[i];
    }

    public final int compareWith(@NonNull final Version anotherVersion) {
        int result;
        if (valid && anotherVersion.valid) {
            result = 0;
            final int maxCount = Math.max(numbers.length, anotherVersion.numbers.length);
            // Compares numerically, not as text: "1.10" against "1.9" finds 10 > 9 in the second
            // part and returns 1.
            for (int i = 0; i < maxCount; i++) {
                final int c1 = component(i);
                final int c2 = anotherVersion.component(i);
                if (c1 > c2) {
                    result = 1;
                    break;
                }
                if (c1 < c2) {
                    result = -1;
                    break;
                }
            }
            if (result == 0) {
                if (suffixRank.equals(anotherVersion.suffixRank)) {
                    // Rank 2 on both sides means neither has a suffix, so both suffix fields are
                    // null and there is nothing to compare.
                    if (suffixRank.equals(2)) {
                        return 0;
                    }
                    // With equal ranks, the suffixes compare as text, so "1.0-beta" sorts after
                    // "1.0-alpha".
                    return compareStrings(suffix, anotherVersion.suffix);
                }
                return suffixRank.compareTo(anotherVersion.suffixRank);
            }
        } else {
            if (!valid) {
                if (anotherVersion.valid) {
                    result = -1;
                } else {
                    // Two invalid versions fall back to comparing their lowercased text.
                    result = compareStrings(version, anotherVersion.version);
                }
            } else {
                result = 1;
            }
        }
        return result;
    }

    private static int compareStrings(final String left, final String right) {
        final int compareResult = left.compareTo(right);
        // Clamps String.compareTo to -1, 0 or 1.
        return compareResult < 0 ? -1 : compareResult > 0 ? 1 : 0;
    }
}
