/*
 * The three kinds of publish passed as emit's first argument.
 */
package com.lorredex.push;

enum PublishType {
    message,
    event,
    track
}
