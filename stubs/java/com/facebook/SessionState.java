// Stand-in for the Facebook SDK 3.x session state, which no registry here serves.
package com.facebook;

/**
 * Unlike the SDK, this enum has no CREATED_TOKEN_LOADED or OPENED_TOKEN_UPDATED states.
 */
public enum SessionState {
    CREATED,
    OPENING,
    OPENED,
    CLOSED_LOGIN_FAILED,
    CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED || this == CLOSED;
    }
}
