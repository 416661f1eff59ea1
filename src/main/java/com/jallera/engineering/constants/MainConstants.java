package com.jallera.engineering.constants;

/**
 * Holds shared numeric limits.
 */
public class MainConstants {
    /** Max sub folder length */
    public static final int MAX_SUBFOLDER_LENGTH = 500;
}
