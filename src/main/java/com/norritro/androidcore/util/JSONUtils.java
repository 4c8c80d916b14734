package com.norritro.androidcore.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Holds the one Jackson mapper the app shares: Retrofit's converter (through SvModule), the
 * preference-stored JSON and the day-book files all go through it. Properties in the JSON that a
 * class does not declare are skipped, so newer server payloads and older stored values still read.
 */
public class JSONUtils {

    private static volatile ObjectMapper objectMapper;

    public static ObjectMapper getObjectMapper() {
        // Built on first use and then shared, so a setting changed on it by one caller stays in
        // place for every later caller.
        if (objectMapper == null) {
            synchronized (JSONUtils.class) {
                if (objectMapper == null) {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    objectMapper = mapper;
                }
            }
        }
        return objectMapper;
    }
}
