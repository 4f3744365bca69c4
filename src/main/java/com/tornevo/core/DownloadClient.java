package com.tornevo.core;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's downloads (videos and PDFs go through the system DownloadManager into the app's own
 * download folders). Sign-out clears them: removeAll, then deleteAll.
 */
public class DownloadClient {
    private final Context context;

    public DownloadClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Takes every download of this app out of the DownloadManager (running ones are cancelled). */
    public void removeAll() {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return;
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            if (cursor == null) return;
            int column = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
            while (column >= 0 && cursor.moveToNext()) {
                ids.add(cursor.getLong(column));
            }
        }
        if (ids.isEmpty()) return;
        long[] all = new long[ids.size()];
        for (int i = 0; i < all.length; i++) all[i] = ids.get(i);
        manager.remove(all);
    }

    /** Deletes the files left in the app's own download folders. */
    public void deleteAll() {
        for (String type : new String[]{Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES}) {
            File dir = context.getExternalFilesDir(type);
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File file : files) {
                if (file.isFile()) file.delete();
            }
        }
    }
}
