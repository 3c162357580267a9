package com.gardatra.project.zsld.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns reply JSON into maps of strings. A nested object or array comes back as its JSON text,
 * which callers parse again; null comes back when the JSON doesn't hold what was asked for.
 */
public class CommonUtils {

    /** The object under key in the JSON object text. */
    public static HashMap<String, String> parseMaps(String key, String json) {
        try {
            return toMap(new JSONObject(json).getJSONObject(key));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** The JSON object text itself. */
    public static HashMap<String, String> parseMaps(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** The array of objects under key in the JSON object text. */
    public static List<Map<String, String>> parseListKeyMaps(String key, String json) {
        try {
            return toList(new JSONObject(json).getJSONArray(key));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** The JSON array text itself. */
    public static List<Map<String, String>> parseListMaps(String json) {
        try {
            return toList(new JSONArray(json));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    private static List<Map<String, String>> toList(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toMap(array.getJSONObject(i)));
        }
        return list;
    }

    private static HashMap<String, String> toMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            map.put(k, String.valueOf(object.opt(k)));
        }
        return map;
    }
}
