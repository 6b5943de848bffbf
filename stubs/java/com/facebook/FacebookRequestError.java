// Stand-in for the Facebook SDK 3.x request error, which no registry here serves: a message.
package com.facebook;

public class FacebookRequestError {

    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "{FacebookRequestError: " + errorMessage + "}";
    }
}
