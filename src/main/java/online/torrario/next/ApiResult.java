/*
 * Immutable result of one API call: a success flag, an int code, an optional JSON body and an
 * error string. All four are set once in the constructor and read back through getters.
 */
package online.torrario.next;

import org.json.JSONObject;

public final class ApiResult {
    public static final int $stable = 8;
    private final int code;
    private final String error;
    private final JSONObject json;
    private final boolean ok;

    public ApiResult(boolean ok, int code, JSONObject json, String error) {
        this.ok = ok;
        this.code = code;
        this.json = json;
        this.error = error;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getError() {
        return this.error;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final boolean getOk() {
        return this.ok;
    }
}
