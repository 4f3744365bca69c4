/*
 * Answers whether a network is connected by handing the context straight to
 * NetworkUtils.isConnected.
 */
package app.network;

import android.content.Context;

/** Network state ({@link NetworkUtils#isConnected}). */
public final class NetworkStatus {

    private NetworkStatus() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
