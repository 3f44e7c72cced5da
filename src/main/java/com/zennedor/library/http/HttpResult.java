/*
 * Holds the decoded response envelope. Gson fills the private fields by reflection, and MyObserver
 * compares code as a string against "200" and "401".
 */
package com.zennedor.library.http;

/**
 * 接口返回的统一格式 {"code":"200","msg":"","data":{}}
 * code 为数字或字符串皆可
 */
public class HttpResult<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
