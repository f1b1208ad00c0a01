package com.lorredex.push;

import android.content.Context;
import android.content.Intent;

/**
 * Told about every connectivity change broadcast.
 */
interface ConnectivityChangeListener {

    void onChange(Context context, Intent intent);
}
