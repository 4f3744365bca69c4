package com.tornevo.core.activity;

/**
 * The test screen's section picker, as its tabs' click handler sees it: the picker's views and the
 * sections are the test screen's own.
 */
public class TestSectionCallback {
    public final TestActivity testActivity;

    public TestSectionCallback(TestActivity testActivity) {
        this.testActivity = testActivity;
    }
}
