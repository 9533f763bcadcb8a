/*
 * Immutable row of the favorite Wi-Fi table as read by WifiUtil.getWifiList, with all values fixed
 * at construction.
 */
package app.ipc;

public class WifiEntry {

    /**
     * The table's _id; WifiUtil.updatePassword uses it to target the row.
     */
    private final long id;
    private final String ssid;
    private final String bssid;
    private final int security;
    /**
     * From the signal column; WifiUtil.addWifi does not set it, so rows added there carry the
     * column default.
     */
    private final int signal;
    private final String password;

    public WifiEntry(long id, String ssid, String bssid, int security, int signal, String password) {
        this.id = id;
        this.ssid = ssid;
        this.bssid = bssid;
        this.security = security;
        this.signal = signal;
        this.password = password;
    }

    public long getId() {
        return id;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getSecurity() {
        return security;
    }

    public int getSignal() {
        return signal;
    }

    public String getPassword() {
        return password;
    }
}
