package com.dortano.multicriteriasdk.auth;

import com.dortano.multicriteriasdk.utils.JsonInterface;

import com.google.gson.JsonElement;

/**
 * Generic response wrapper holding a message, a code and the payload in obj.
 */
public class BaseThirdHttpResult implements JsonInterface {
    public String msg;
    public int code;

    public JsonElement obj;

    public int getCode() {
        return code;
    }

    /**
     * Exposes the field obj under the name data. The setter uses the same pairing.
     */
    public JsonElement getData() {
        return obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(JsonElement data) {
        this.obj = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseHttpResult{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }
}
