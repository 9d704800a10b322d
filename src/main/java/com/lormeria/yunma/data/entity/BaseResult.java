package com.lormeria.yunma.data.entity;

/**
 * The server's reply: code 200 with data on success, another code and a message otherwise.
 */
public class BaseResult<T> {

    private int code;
    private String message;
    private T data;
    private String rspCode;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getRspCode() {
        return rspCode;
    }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", message='" + message + "', data=" + data
                + ", rspCode='" + rspCode + "'}";
    }
}
