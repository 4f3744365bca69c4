package app.listeners;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

/**
 * Both outcomes are only passed to Logger2.debug; a failure includes its errorCode.
 */
public final class SslProviderCallback implements ProviderInstaller.ProviderInstallListener {

    @Override
    public final void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        app.logging.Logger2.debug("SSLFix New security provider install failed. %s", errorCode);
    }

    @Override
    public final void onProviderInstalled() {
        app.logging.Logger2.debug("SSLFix New security provider installed.");
    }
}
