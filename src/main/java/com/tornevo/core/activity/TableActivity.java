package com.tornevo.core.activity;

import com.jee.one.R;

/** The time table tile's screen (PDF_TIMETABLE): the time tables as PDFs. */
public class TableActivity extends PdfSectionActivity {

    public TableActivity() {
        super(R.layout.activity_table, "PDF_TIMETABLE");
    }
}
