package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's OnErrorListener (com.github.barteksc:android-pdf-viewer): no
 * registry here serves it. Called when a document cannot be opened.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
