package com.tornevo.core.activity;

import com.jee.one.R;

/** The previous years' papers tile's screen: the papers as PDFs. */
public class PreviousYearsPaperActivity extends PdfSectionActivity {

    public PreviousYearsPaperActivity() {
        super(R.layout.activity_previous_years_paper, "PREVIOUS_YEAR");
    }
}
