/*
 * Round-trips each IPC bean class through a Parcel. Every instance field gets a distinct value,
 * the bean is written and then read back with the class's CREATOR, and the test requires that
 * reading consumes exactly the bytes written and that every field matches. Each bean runs twice,
 * once with values and once with its strings and lists null.
 */
package com.elrozo.virtual.client.di.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeanParcelTest {
    /**
     * Each class needs a public no-argument constructor and a public static CREATOR. A field of
     * any type other than String, List and the five primitives handled in fill fails the test.
     */
    private static final Class<?>[] BEANS = {IPCAppBannedHosts.class, IPCAppConfig.class, IPCAppEnvInfo.class,
            IPCCell.class, IPCDeviceInfo.class, IPCGPSConfig.class, IPCInstalledApp.class, IPCLocation.class,
            IPCPatchInfo.class, IPCWiFiInfo.class, IPCWiFiScanResult.class};

    /** Every written field gets its own value (strings and lists null when nulls is set), so a misread shows. */
    private static void fill(Object bean, boolean nulls) throws Exception {
        // n goes up before each instance field, so the first field gets 2. As an int that is 2, as
        // a long 10_000_000_002, as a double 2.5 and as a float 2.25. The long value lies past the
        // int range, so a long squeezed through an int would not match.
        int n = 1;
        for (Field f : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            f.setAccessible(true);
            Class<?> t = f.getType();
            n++;
            // Booleans are flipped from their current value so they differ from the default. Lists
            // compare by their elements, so the list type that comes back does not matter.
            if (t == String.class) f.set(bean, nulls ? null : "s" + n);
            else if (t == List.class) f.set(bean, nulls ? null : Arrays.asList("h" + n, "x"));
            else if (t == int.class) f.setInt(bean, n);
            else if (t == long.class) f.setLong(bean, 10_000_000_000L + n);
            else if (t == double.class) f.setDouble(bean, n + 0.5);
            else if (t == float.class) f.setFloat(bean, n + 0.25f);
            else if (t == boolean.class) f.setBoolean(bean, !f.getBoolean(bean));
            else throw new AssertionError("no value for " + f);
        }
    }

    @Test
    public void everyBeanReadsBackThroughItsCreator() throws Exception {
        for (Class<?> cls : BEANS) {
            for (boolean nulls : new boolean[]{false, true}) {
                Parcelable bean = (Parcelable) cls.getDeclaredConstructor().newInstance();
                fill(bean, nulls);
                Parcel parcel = Parcel.obtain();
                bean.writeToParcel(parcel, 0);
                // Reading must start from the beginning of the written data.
                parcel.setDataPosition(0);
                Parcelable.Creator<?> creator = (Parcelable.Creator<?>) cls.getField("CREATOR").get(null);
                Object back = creator.createFromParcel(parcel);
                // A position equal to the size means the creator read exactly what writeToParcel
                // wrote, with no value left over and none read twice.
                assertEquals(cls + " consumed", parcel.dataSize(), parcel.dataPosition());
                parcel.recycle();
                // Only fields declared on the class itself are compared, which are the same fields
                // fill set.
                for (Field f : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()))
                        continue;
                    f.setAccessible(true);
                    assertEquals(f + " nulls=" + nulls, f.get(bean), f.get(back));
                }
            }
        }
    }
}
