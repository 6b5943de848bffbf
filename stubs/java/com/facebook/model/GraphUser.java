// Stand-in for the Facebook SDK 3.x Graph user, which no registry here serves: a plain wrapper
// around the user's JSON object. Tests build one with new GraphUser(json).
package com.facebook.model;

import org.json.JSONObject;

/**
 * In the SDK, GraphUser is an interface; this stub is a class you can construct.
 */
public class GraphUser {

    private final JSONObject json;

    public GraphUser(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return (String) getProperty("id");
    }

    /** The value under name, or null when it is missing or JSON null. */
    public Object getProperty(String name) {
        Object value = json.opt(name);
        return value == JSONObject.NULL ? null : value;
    }

    public JSONObject getInnerJSONObject() {
        return json;
    }
}
