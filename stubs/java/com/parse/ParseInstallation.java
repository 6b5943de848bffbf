// Stand-in for the Parse SDK's installation, which no registry here serves: saveInBackground only
// marks it saved; nothing is sent.
package com.parse;

public class ParseInstallation {

    private static final ParseInstallation current = new ParseInstallation();

    private boolean saved = false;

    private ParseInstallation() {
    }

    public static ParseInstallation getCurrentInstallation() {
        return current;
    }

    public void saveInBackground() {
        saved = true;
    }

    public boolean isSaved() {
        return saved;
    }
}
