package com.zenderio.restaurant.utilis;

import java.util.HashMap;
import java.util.Map;

/**
 * Label texts kept in memory, by label key.
 */
public class Label {
    public static Map<String, String> lngList = new HashMap<>();
}
