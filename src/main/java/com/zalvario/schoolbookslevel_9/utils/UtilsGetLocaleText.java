package com.zalvario.schoolbookslevel_9.utils;

import java.util.Locale;

public class UtilsGetLocaleText {

    /**
     * The label in the device language: Russian for ru, Ukrainian for uk, name for the rest.
     */
    public static String getLocalText(String name, String label_ru, String label_ua) {
        switch (Locale.getDefault().getLanguage()) {
            case "ru":
                return label_ru;
            case "uk":
                return label_ua;
            default:
                return name;
        }
    }
}
