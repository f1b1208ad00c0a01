package com.lorredex.push;

/**
 * Receives the Play install referrer: its url, and the click and install-begin times in seconds.
 */
interface InstallReferrerListener {

    void onInstallReferrerRead(String referrerUrl, long referrerClickTime, long appInstallTime);
}
