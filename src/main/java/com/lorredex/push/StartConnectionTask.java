package com.lorredex.push;

import java.util.TimerTask;

/**
 * Timer task that runs the first install-referrer connection attempt.
 */
final class StartConnectionTask extends TimerTask {

    final InstallReferrerHelper helper;

    StartConnectionTask(InstallReferrerHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        helper.startConnection();
    }
}
