package com.dradera.shadowside.home.bean;

public class AppItem {

    public String packageName;
    public String name;

    public AppItem(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
