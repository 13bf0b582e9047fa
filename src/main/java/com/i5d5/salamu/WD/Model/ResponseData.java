/*
 * Immutable holder of a response code, its datas text and the raw text, all set in the constructor
 * and never changed.
 */
package com.i5d5.salamu.WD.Model;

/**
 * RemoteDataHandler 的返回：code 和 datas（json）取自服务器的 JSON，result 是原始返回文本。
 */
public class ResponseData {
    private int code;
    private String json;
    private String result;

    public ResponseData(int code, String json, String result) {
        this.code = code;
        this.json = json;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getJson() {
        return json;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the raw text, so string concatenation or logging shows the full answer rather than
     * the json part.
     */
    @Override
    public String toString() {
        return result;
    }
}
