/*
 * Resolver: reads nothing of its hidden arguments. It hands back the Creator class of the bean that
 * calls it, told apart only by the calling class. Each Creator reads what its bean's writeToParcel
 * writes, in the same order and width.
 */
package com.elrozo.virtual.client.di.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class BeanClassResolver {

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private static final Map<Class<?>, Class<?>> CREATORS = Map.ofEntries(
            Map.entry(IPCAppBannedHosts.class, BannedHostsCreator.class),
            Map.entry(IPCAppConfig.class, AppConfigCreator.class),
            Map.entry(IPCAppEnvInfo.class, AppEnvInfoCreator.class),
            Map.entry(IPCCell.class, CellCreator.class),
            Map.entry(IPCDeviceInfo.class, DeviceInfoCreator.class),
            Map.entry(IPCGPSConfig.class, GPSConfigCreator.class),
            Map.entry(IPCInstalledApp.class, InstalledAppCreator.class),
            Map.entry(IPCLocation.class, LocationCreator.class),
            Map.entry(IPCPatchInfo.class, PatchInfoCreator.class),
            Map.entry(IPCWiFiInfo.class, WiFiInfoCreator.class),
            Map.entry(IPCWiFiScanResult.class, WiFiScanResultCreator.class));

    static Object resolveClass(char a, int b, int c) {
        return creatorOf(WALKER.getCallerClass());
    }

    public static Class<?> creatorOf(Class<?> bean) {
        return CREATORS.get(bean);
    }

    public static class BannedHostsCreator implements Parcelable.Creator<IPCAppBannedHosts> {
        public IPCAppBannedHosts createFromParcel(Parcel in) {
            IPCAppBannedHosts hosts = new IPCAppBannedHosts();
            hosts.setBannedHosts(in.createStringArrayList());
            return hosts;
        }

        public IPCAppBannedHosts[] newArray(int size) {
            return new IPCAppBannedHosts[size];
        }
    }

    public static class AppConfigCreator implements Parcelable.Creator<IPCAppConfig> {
        public IPCAppConfig createFromParcel(Parcel in) {
            IPCAppConfig config = new IPCAppConfig();
            config.setPackageName(in.readString());
            config.setProcessName(in.readString());
            config.setEnabled(in.readInt() != 0);
            config.setDebuggable(in.readInt() != 0);
            config.setSilent(in.readInt() != 0);
            config.setHidden(in.readByte() != 0);
            config.setLabel(in.readString());
            config.setIconPath(in.readString());
            config.setUserId(in.readInt());
            config.setAllowedHosts(in.createStringArrayList());
            config.setBlockedHosts(in.createStringArrayList());
            return config;
        }

        public IPCAppConfig[] newArray(int size) {
            return new IPCAppConfig[size];
        }
    }

    public static class AppEnvInfoCreator implements Parcelable.Creator<IPCAppEnvInfo> {
        public IPCAppEnvInfo createFromParcel(Parcel in) {
            return new IPCAppEnvInfo(in);
        }

        public IPCAppEnvInfo[] newArray(int size) {
            return new IPCAppEnvInfo[size];
        }
    }

    public static class CellCreator implements Parcelable.Creator<IPCCell> {
        public IPCCell createFromParcel(Parcel in) {
            IPCCell cell = new IPCCell();
            cell.setCellId(in.readInt());
            cell.setLocationAreaCode(in.readInt());
            cell.setScramblingCode(in.readInt());
            cell.setCountryCode(in.readInt());
            cell.setNetworkCode(in.readInt());
            cell.setCellType(in.readInt());
            return cell;
        }

        public IPCCell[] newArray(int size) {
            return new IPCCell[size];
        }
    }

    public static class DeviceInfoCreator implements Parcelable.Creator<IPCDeviceInfo> {
        public IPCDeviceInfo createFromParcel(Parcel in) {
            IPCDeviceInfo info = new IPCDeviceInfo();
            info.setDeviceId(in.readString());
            info.setAndroidId(in.readString());
            info.setSerialNumber(in.readString());
            info.setModel(in.readString());
            info.setBrand(in.readString());
            info.setManufacturer(in.readString());
            info.setCreateTime(in.readLong());
            info.setBoard(in.readString());
            info.setHardware(in.readString());
            info.setProduct(in.readString());
            info.setFingerprint(in.readString());
            return info;
        }

        public IPCDeviceInfo[] newArray(int size) {
            return new IPCDeviceInfo[size];
        }
    }

    public static class GPSConfigCreator implements Parcelable.Creator<IPCGPSConfig> {
        public IPCGPSConfig createFromParcel(Parcel in) {
            IPCGPSConfig config = new IPCGPSConfig();
            config.setEnabled(in.readByte() != 0);
            return config;
        }

        public IPCGPSConfig[] newArray(int size) {
            return new IPCGPSConfig[size];
        }
    }

    public static class InstalledAppCreator implements Parcelable.Creator<IPCInstalledApp> {
        public IPCInstalledApp createFromParcel(Parcel in) {
            IPCInstalledApp app = new IPCInstalledApp();
            app.setPackageName(in.readString());
            app.setVersionCode(in.readInt());
            app.setVersionName(in.readString());
            app.setFlags(in.readInt());
            app.setDataDir(in.readString());
            return app;
        }

        public IPCInstalledApp[] newArray(int size) {
            return new IPCInstalledApp[size];
        }
    }

    public static class LocationCreator implements Parcelable.Creator<IPCLocation> {
        public IPCLocation createFromParcel(Parcel in) {
            IPCLocation location = new IPCLocation();
            location.setLatitude(in.readDouble());
            location.setLongitude(in.readDouble());
            location.setTimestamp(in.readDouble());
            location.setSpeed(in.readFloat());
            location.setAccuracy(in.readFloat());
            location.setBearing(in.readFloat());
            location.setEnabled(in.readInt() != 0);
            location.setMock(in.readInt() != 0);
            location.setStatus(in.readInt());
            location.setType(in.readInt());
            location.setSatellites(in.readInt());
            location.setRoll(in.readFloat());
            location.setAltitude(in.readDouble());
            location.setHeading(in.readFloat());
            location.setPitch(in.readFloat());
            location.setRadius(in.readDouble());
            location.setAltitudeAccuracy(in.readFloat());
            location.setProvider(in.readString());
            return location;
        }

        public IPCLocation[] newArray(int size) {
            return new IPCLocation[size];
        }
    }

    public static class PatchInfoCreator implements Parcelable.Creator<IPCPatchInfo> {
        public IPCPatchInfo createFromParcel(Parcel in) {
            IPCPatchInfo patch = new IPCPatchInfo();
            patch.setPatchName(in.readString());
            return patch;
        }

        public IPCPatchInfo[] newArray(int size) {
            return new IPCPatchInfo[size];
        }
    }

    public static class WiFiInfoCreator implements Parcelable.Creator<IPCWiFiInfo> {
        public IPCWiFiInfo createFromParcel(Parcel in) {
            IPCWiFiInfo info = new IPCWiFiInfo();
            info.setSsid(in.readString());
            info.setBssid(in.readString());
            return info;
        }

        public IPCWiFiInfo[] newArray(int size) {
            return new IPCWiFiInfo[size];
        }
    }

    public static class WiFiScanResultCreator implements Parcelable.Creator<IPCWiFiScanResult> {
        public IPCWiFiScanResult createFromParcel(Parcel in) {
            IPCWiFiScanResult result = new IPCWiFiScanResult();
            result.setSsid(in.readString());
            result.setBssid(in.readString());
            result.setCapabilities(in.readString());
            result.setFrequency(in.readInt());
            result.setLevel(in.readInt());
            result.setTimestamp(in.readLong());
            return result;
        }

        public IPCWiFiScanResult[] newArray(int size) {
            return new IPCWiFiScanResult[size];
        }
    }
}
