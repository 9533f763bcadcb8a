package com.dradera.shadowside.home.bean;

public class WifiItem {

    public long id;
    public String ssid;
    public String bssid;
    public int security;
    public int signal;
    public String password;
}
