/*
 * Timer task that runs InstallReferrerHelper.startConnection on the timer thread; the helper
 * schedules it 3000 ms after a setup that should be retried.
 */
package com.lorredex.push;

import java.util.TimerTask;

final class RetryConnectTask extends TimerTask {

    final InstallReferrerHelper helper;

    RetryConnectTask(InstallReferrerHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        helper.startConnection();
    }
}
