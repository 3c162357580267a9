package com.gardatra.project.zsld.volley;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a POST. A File among them makes the request multipart.
 */
public class RequestParams {

    final Map<String, String> strings = new LinkedHashMap<>();

    final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            strings.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null && file.exists()) {
            files.put(key, file);
        }
    }
}
