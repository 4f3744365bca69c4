package com.tornevo.core.model;

/**
 * The test screens the app draws itself, by the ui_type value a test title carries. A test
 * title whose ui_type matches none of these opens in the web test player.
 */
public enum TestUiTypes {
    DEFAULT("1"),
    SECTIONS("2");

    private final String value;

    TestUiTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
