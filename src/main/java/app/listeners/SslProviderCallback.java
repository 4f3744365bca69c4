package app.listeners;

import security.SecurityProviderInstaller;

/**
 * Both outcomes are only passed to Logger2.debug; a failure includes its errorCode.
 */
public final class SslProviderCallback implements SecurityProviderInstaller.Listener {

    @Override
    public final void onInstallFailed(int errorCode) {
        app.logging.Logger2.debug("SSLFix New security provider install failed. %s", errorCode);
    }

    @Override
    public final void onInstalled() {
        app.logging.Logger2.debug("SSLFix New security provider installed.");
    }
}
