/*
 * Round-trips one fixed argument list for Api.call through ArgumentParcelCodec: writeArgs packs
 * the arguments into a Parcel and readArgs unpacks them, and each slot is checked, including a
 * null, a parcelable and a binder-backed interface. A second test writes under one interface token
 * and reads with a codec built for another, which must throw SecurityException.
 */
package app.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.elrozo.virtual.client.di.bean.IPCWiFiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArgumentParcelCodecTest {
    /**
     * Api declares only call, so getDeclaredMethods()[0] in codec finds it whatever order
     * reflection returns.
     */
    interface Api {
        void call(String s, int i, boolean b, long l, String[] a, List<String> list, IPCWiFiInfo p, IPCWiFiInfo none,
                  Callback cb);
    }

    /** An interface as AIDL makes it: its Stub turns a binder back into the interface. */
    public interface Callback extends IInterface {
        /**
         * Attaching this object under the descriptor lets queryLocalInterface in asInterface hand
         * back this very instance for a binder in the same process.
         */
        class Stub extends Binder implements Callback {
            Stub() {
                attachInterface(this, "app.ipc.Callback");
            }

            public IBinder asBinder() {
                return this;
            }

            public static Callback asInterface(IBinder binder) {
                return (Callback) binder.queryLocalInterface("app.ipc.Callback");
            }
        }
    }

    private ArgumentParcelCodec codec(String token) {
        Method method = Api.class.getDeclaredMethods()[0];
        return new ArgumentParcelCodec(method, getClass().getClassLoader(), token) {
        };
    }

    private final Object[] args;
    private final Callback.Stub stub = new Callback.Stub();

    public ArgumentParcelCodecTest() {
        IPCWiFiInfo info = new IPCWiFiInfo();
        info.setSsid("home");
        info.setBssid("00:11:22:33:44:55");
        // Slot 7 is a null for the second parcelable parameter; slot 8 is a lambda for Callback,
        // whose one abstract method asBinder returns the shared stub.
        args = new Object[]{"text", 42, true, 1L << 40, new String[]{"x", "y"}, Arrays.asList("p", "q"), info, null, (Callback) () -> stub};
    }

    @Test
    public void argumentsReadBackInOrder() {
        ArgumentParcelCodec codec = codec("app.ipc.Api");
        Object[] back = codec.readArgs(codec.writeArgs(args));
        // The first four slots are boxed values, so list equality compares values; the array in
        // slot 4 needs assertArrayEquals because arrays compare by identity.
        assertEquals(Arrays.asList(args).subList(0, 4), Arrays.asList(back).subList(0, 4));
        assertArrayEquals((String[]) args[4], (String[]) back[4]);
        assertEquals(args[5], back[5]);
        IPCWiFiInfo info = (IPCWiFiInfo) back[6];
        assertEquals("home", info.getSsid());
        assertEquals("00:11:22:33:44:55", info.getBssid());
        assertNull(back[7]);
        // the caller holds a proxy; the other side gets the interface over the same binder
        assertSame(stub, back[8]);
    }

    @Test(expected = SecurityException.class)
    public void otherInterfaceTokenIsRefused() {
        Parcel parcel = codec("app.ipc.Api").writeArgs(args);
        // Same arguments, different token: readArgs must throw SecurityException, which
        // @Test(expected) asserts.
        codec("app.ipc.Other").readArgs(parcel);
    }
}
