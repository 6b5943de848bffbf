// Stand-in for the Facebook SDK 3.x request response, which no registry here serves: only an
// error or none; no data comes from any server.
package com.facebook;

public class Response {

    private final Request request;
    private final FacebookRequestError error;

    Response(Request request, FacebookRequestError error) {
        this.request = request;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: " + request.getGraphPath() + ", error: " + error + "}";
    }
}
