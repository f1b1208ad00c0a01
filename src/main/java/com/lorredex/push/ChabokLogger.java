package com.lorredex.push;

/**
 * The name ChabokFirebaseMessaging logs under: the same logcat-and-file logger as PushLogger.
 */
public class ChabokLogger extends PushLogger {
}
