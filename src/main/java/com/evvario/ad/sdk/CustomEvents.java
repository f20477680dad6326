package com.evvario.ad.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the remote switches (AD_1, AD_3, ...) parsed from the config text, a JSON object of
 * switch names to whole numbers.
 */
public class CustomEvents {

    private static final String TAG = "CustomEvents";
    private static final Map<String, Integer> switches = new HashMap<>();

    /**
     * Replaces the switches held before; text that is not a JSON object is logged and changes
     * nothing.
     */
    public static void initCustomEvents(String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            Log.i(TAG, "initCustomEvents: not a JSON object: " + text);
            return;
        }
        switches.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            switches.put(key, json.optInt(key));
        }
    }

    /**
     * The parsed value, 0 for a key that is missing or not a number.
     */
    public static int getEventSwitch(String key) {
        Integer value = switches.get(key);
        return value == null ? 0 : value;
    }
}
