package com.elrozo.virtual.client.di.bean;

import app.ipc.SearchSettings;

/**
 * Resolver: reads nothing of its arguments; its only caller (BaseSearchAct) needs the search
 * settings class.
 */
public class If {

    public static Object ॱ(char a, int b, int c) {
        return SearchSettings.class;
    }
}
