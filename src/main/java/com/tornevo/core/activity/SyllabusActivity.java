package com.tornevo.core.activity;

import com.jee.one.R;

/** The syllabus tile's screen: the syllabus PDFs. */
public class SyllabusActivity extends PdfSectionActivity {

    public SyllabusActivity() {
        super(R.layout.activity_syllabus, "SYLLABUS");
    }
}
