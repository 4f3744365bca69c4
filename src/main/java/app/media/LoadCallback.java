package app.media;

/**
 * Told when a document (the OMR test's question paper) has finished loading, so the screen can
 * put its progress indicator away.
 */
public interface LoadCallback {
    void onLoadFinished();
}
