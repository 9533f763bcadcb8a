// Stand-in for the Baidu map SDK class of the same name (called members only).
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
