// Stand-in for the channel SDK's config reader (the SDK is not part of this project).
package com.mqwvivo.utility;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Map<String, String> values = new HashMap<String, String>();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Gives "" for a key that is not set. */
    public String getConfigValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Stands for the SDK's own config file. */
    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }
}
