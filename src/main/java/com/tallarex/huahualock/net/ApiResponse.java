/*
 * A plain holder for one server reply: an integer code, a message string and a JSONObject payload,
 * each with a getter and setter and no checks.
 */
package com.tallarex.huahualock.net;

import org.json.JSONObject;

public class ApiResponse {

    private int code;

    private String message;

    private JSONObject payload;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

}
