// Stand-in for the transsion JSON tokenizer (not served): parses JSON text into maps, lists and values.
package com.transsion.json;

import com.google.gson.Gson;

public final class d_2 {
    public final String json;

    public d_2(String json) {
        this.json = json;
    }

    public Object f() {
        return new Gson().fromJson(json, Object.class);
    }
}
