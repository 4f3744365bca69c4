package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's OnLoadCompleteListener (com.github.barteksc:android-pdf-viewer):
 * no registry here serves it. Called with the page count once a document has loaded.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
