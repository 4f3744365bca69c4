/*
 * Runs the licence download on whatever thread calls run(). It builds a Widevine licence helper
 * and an HTTP data source from the same factory, reads the DASH manifest, takes DRM init data from
 * the manifest's first period, and saves the downloaded licence in the streaming activity's
 * preferences.
 */
package app.listeners;

import android.net.Uri;
import android.util.Base64;

import com.tornevo.core.activity.StreamingActivity;
import com.google.android.exoplayer2.source.dash.DashUtil;

import java.io.IOException;

/**
 * A background job: kind 0 fetches the offline DRM licence of a DASH stream. kind decides how
 * owner, first, second and third are cast, so passing arguments that don't match kind fails with
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        int kind = this.kind;
        // Only kind 0 has a branch, so any other kind makes run() return without doing anything.
        switch (kind) {
            case 0: {
                StreamingActivity streamingActivity = (StreamingActivity) owner;
                String licenseUrl = (String) first;
                com.google.android.exoplayer2.upstream.HttpDataSource.Factory factory = (com.google.android.exoplayer2.upstream.HttpDataSource.Factory) this.second;
                Uri uri = (Uri) third;
                try {
                    com.google.android.exoplayer2.drm.OfflineLicenseHelper licenseHelper = com.google.android.exoplayer2.drm.OfflineLicenseHelper.newWidevineInstance(licenseUrl, factory,
                            new com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher());
                    com.google.android.exoplayer2.upstream.DataSource source = factory.createDataSource();
                    // Only period 0 of the manifest is read. The source from the line above is
                    // used for both the manifest and the format, so both requests go through the
                    // given factory.
                    com.google.android.exoplayer2.Format format = DashUtil.loadFormatWithDrmInitData(source,
                            DashUtil.loadManifest(source, uri).getPeriod(0));
                    // When no format comes back, nothing is downloaded and the stored licence
                    // stays as it was.
                    if (format != null) {
                        byte[] licenseData = licenseHelper.downloadLicense(format);
                        // Base64 flag 0 is DEFAULT. apply() writes in the background and replaces
                        // any earlier DRM_LICENSE_DATA value.
                        streamingActivity.sharedPreferences.edit().putString("DRM_LICENSE_DATA", Base64.encodeToString(licenseData, 0)).apply();
                    }
                    return;
                } catch (IOException e) {
                    // An IOException from the manifest, format or licence request is only printed,
                    // and the preference is left unchanged.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public DispatchRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
