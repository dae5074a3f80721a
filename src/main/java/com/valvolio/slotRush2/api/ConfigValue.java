/*
 * Holds one private static string, initially empty, exposed read-only through getValue.
 */
package com.valvolio.slotRush2.api;

public class ConfigValue {

    private static String value = "";

    public ConfigValue() {
    }

    public static String getValue() {
        return value;
    }
}
