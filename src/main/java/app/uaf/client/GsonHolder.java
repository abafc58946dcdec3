/*
 * Public no-argument class; constructing it creates a Gson instance.
 */
package app.uaf.client;

import com.google.gson.Gson;

public class GsonHolder {

    public GsonHolder() {
        new Gson();
    }
}
