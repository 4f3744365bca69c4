package com.tornevo.core.activity;

/**
 * The syllabus tile's screen: the PDFs of the "syllabus" section, listed as the time table's are.
 * The home tiles may pass "title".
 */
public class SyllabusActivity extends TableActivity {

    @Override
    protected String section() {
        return "syllabus";
    }
}
