package app.listeners;

import android.net.Uri;
import android.util.Base64;

import com.tornevo.core.activity.StreamingActivity;

import java.io.IOException;

import app.backend.EventBackend;
import app.dash.ManifestLoader;
import app.scheduler.ChatRepository;
import app.scheduler.EventTask;
import app.source.LoadInfo;
import app.source.MediaLoadInfo;
import app.source.SourceEventListener;
import app.task.ScheduleCallback;
import app.transport.EventContext;
import app.transport.TransportEvent;
import app.upstream.StreamSource;
import app.util.AppUtils;

/**
 * One Runnable carrying three unrelated jobs. kind picks the job and decides how owner, first,
 * second and third are cast, so passing arguments that don't match kind fails with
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
        switch (kind) {
            case 0: {
                // Loads the manifest's first period, fetches license data for its format and
                // stores it under DRM_LICENSE_DATA. Nothing is stored when no format is found, and
                // an IOException is only printed.
                StreamingActivity streamingActivity = (StreamingActivity) owner;
                String licenseUrl = (String) first;
                StreamSource.Factory factory = (StreamSource.Factory) this.second;
                Uri uri = (Uri) third;
                try {
                    com.google.android.exoplayer2.drm.l_2 licenseHelper = com.google.android.exoplayer2.drm.l_2.b(licenseUrl, factory,
                            new com.google.android.exoplayer2.drm.c_2.a_2());
                    StreamSource source = factory.createSource();
                    com.google.android.exoplayer2.n_2 format = ManifestLoader.loadFormat(source,
                            ManifestLoader.loadManifest(source, uri).getPeriod(0));
                    if (format != null) {
                        byte[] licenseData;
                        // The license call is serialized on the helper, and checkArgument rejects
                        // a format whose B is null before the call is made.
                        synchronized (licenseHelper) {
                            AppUtils.checkArgument(format.B != null);
                            licenseData = licenseHelper.a(format);
                        }
                        // Base64 flag 0 is DEFAULT, so the stored text has line breaks in it.
                        streamingActivity.sharedPreferences.edit().putString("DRM_LICENSE_DATA", Base64.encodeToString(licenseData, 0)).apply();
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // Every path reports to the callback, and null means the event was scheduled. An
                // unregistered backend name is reported as IllegalArgumentException rather than
                // thrown.
                ChatRepository chatRepository = (ChatRepository) owner;
                EventContext eventContext = (EventContext) first;
                ScheduleCallback callback = (ScheduleCallback) this.second;
                TransportEvent event = (TransportEvent) third;
                try {
                    EventBackend backend = chatRepository.backends.get(eventContext.getBackendName());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", eventContext.getBackendName());
                        ChatRepository.LOGGER.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event before it is queued. A throw from
                        // decorate or runGuarded reaches the callback, not the caller.
                        chatRepository.guard.runGuarded(new EventTask(chatRepository, eventContext, backend.decorate(event)));
                        callback.onScheduled(null);
                    }
                    return;
                } catch (Exception error) {
                    ChatRepository.LOGGER.warning(android.support.v4.media.b_2.o("Error scheduling event ")
                            .append(error.getMessage()).toString());
                    callback.onScheduled(error);
                }
                return;
            }
            default: {
                // All kinds other than 0 and 1 land here. The event is forwarded with the
                // dispatcher's window index and period id.
                SourceEventListener.Dispatcher dispatcher = (SourceEventListener.Dispatcher) owner;
                SourceEventListener listener = (SourceEventListener) this.first;
                LoadInfo loadInfo = (LoadInfo) this.second;
                MediaLoadInfo mediaLoadInfo = (MediaLoadInfo) third;
                listener.onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadInfo, mediaLoadInfo);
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
