// Stand-in for the Facebook SDK 3.x HTTP method, which no registry here serves.
package com.facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
