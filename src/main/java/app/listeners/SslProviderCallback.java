package app.listeners;

import security.SecurityProviderInstaller;

/**
 * Both outcomes are only passed to bn.a_2.b; a failure includes its errorCode.
 */
public final class SslProviderCallback implements SecurityProviderInstaller.Listener {

    @Override
    public final void onInstallFailed(int errorCode) {
        bn.a_2.b("SSLFix New security provider install failed. %s", errorCode);
    }

    @Override
    public final void onInstalled() {
        bn.a_2.b("SSLFix New security provider installed.");
    }
}
