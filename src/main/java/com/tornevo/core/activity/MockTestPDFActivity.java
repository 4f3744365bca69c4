package com.tornevo.core.activity;

import com.jee.one.R;

/** The mock test PDF tile's screen: the mock tests as PDFs. */
public class MockTestPDFActivity extends PdfSectionActivity {

    public MockTestPDFActivity() {
        super(R.layout.activity_mock_test_pdf, "MOCK_TEST_PDF");
    }
}
