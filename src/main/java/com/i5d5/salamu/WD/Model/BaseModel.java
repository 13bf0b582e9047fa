/*
 * Decodes the generic answer many calls share, using a custom Gson adapter that flattens datas
 * into one String whatever JSON shape it arrives in. Setters make the model writable too, and the
 * adapter's write emits the string back as a plain JSON value.
 */
package com.i5d5.salamu.WD.Model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Generic answer: {"code":200,"datas":"1"} or {"code":400,"login":"0","datas":{"error":"..."}}.
 * datas is always handed out as a String: a plain value as is, an object's "error" as the message.
 */
public class BaseModel {

    private int code;
    private String login;
    /**
     * A plain String field would fail to bind when datas is an object; the adapter makes objects,
     * arrays and primitives all fit.
     */
    @JsonAdapter(DatasAdapter.class)
    private String datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public static class DatasAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // A JSON null must be consumed with nextNull before returning, or the reader stays on
            // that token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            JsonElement element = new JsonParser().parse(in);
            if (element.isJsonPrimitive()) {
                // getAsString turns numbers and booleans into text too, so 1 becomes "1" and true
                // becomes "true".
                return element.getAsString();
            }
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement error = object.get("error");
                // Only a primitive error is unwrapped; {"error":{"x":1}} or an object with no
                // error key falls through to the line below.
                if (error != null && error.isJsonPrimitive()) {
                    return error.getAsString();
                }
            }
            // Anything left, such as [1,2] or {"a":1}, comes back as its compact JSON text, for
            // example "[1,2]".
            return element.toString();
        }
    }
}
