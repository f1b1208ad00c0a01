package com.lorredex.push;

import android.content.Intent;

/**
 * Carries the intent of a notification request until its callback answers.
 */
final class IntentHolder {

    private final Intent intent;

    IntentHolder(Intent intent) {
        this.intent = intent;
    }

    Intent getIntent() {
        return intent;
    }
}
