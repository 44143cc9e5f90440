/*
 * Plain reply holder whose public fields are set directly and read back through getters. The
 * payload stays an unparsed string in data, so each caller must parse it again into its own type,
 * and toString prints all three fields.
 */
package com.dortano.multicriteriasdk.auth;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/**
 * Reply of the SDK's own POST endpoints: a code (200 = success), a message and the payload as a
 * JSON string in data.
 */
public class BaseHttpResult implements JsonInterface {
    public String msg;
    public int code;
    public String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseHttpResult{msg='" + msg + "', code=" + code + ", data=" + data + '}';
    }
}
