/*
 * Maps each parameter of a reflected method to a ParamInfo at construction, then uses that list to
 * write an argument array into a Parcel and read it back in the same order. writeArgs writes the
 * interface token and then walks params with writeValue; readArgs checks that token and walks
 * params with readValue, so both sides must be built from the same method signature. The static
 * block decodes two member names that are used to fetch a parcelable type's creator object and to
 * call it reflectively. initConstants must fill the cipher tables before those decodes run.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so a subclass supplies the rest of MethodProxy; this base class holds only the
 * per-parameter plan and the two marshalling directions.
 */
@KeepAnnotation2
public abstract class ArgumentParcelCodec implements MethodProxy {

    /** How a single method parameter is written to and read from a parcel. */
    class ParamInfo {
        /**
         * Element type for arrays and lists, the declared class otherwise; every read and write
         * branch compares against this.
         */
        Class type;
        // Parcelable.Creator of the type, set for parcelable types only
        Object creator;
        /**
         * readValue and writeValue test the flags in a fixed order: list, array, map, parcelable,
         * binder, then the exact type. A parcelable array therefore goes to the array branch, not
         * the single-parcelable one.
         */
        boolean array;
        boolean list;
        boolean map;
        boolean parcelable;
        boolean binder;
        boolean primitive;
    }

    static {
        // Must run first, because decodeString reads cipherSeed, cipherKey, cipherShift and
        // cipherBytes, which stay unset until initConstants assigns them.
        initConstants();
        creatorFieldName = decodeString(-121, (byte) 114, -1778441588, (short) -53, 1453483273).intern();
        createMethodName = decodeString(-121, (byte) 74, -1778441581, (short) -55, 1453483305).intern();
    }

    private static int cipherSeed, cipherShift, cipherKey;
    private static byte[] cipherBytes;
    private static short[] cipherShorts;
    /**
     * The static block assigns this before the declaration is reached. The declaration has no
     * initializer, so the decoded value survives; adding an initializer would overwrite it.
     */
    @FieldMarker
    private static String creatorFieldName;
    @FieldMarker
    private static String createMethodName;
    /**
     * One ParamInfo per declared parameter, in declaration order; argument index i in readArgs and
     * writeArgs always pairs with element i.
     */
    protected List<ParamInfo> params;
    protected ClassLoader loader;
    /**
     * Written as the leading token by writeArgs and checked by enforceInterface in readArgs.
     */
    protected String interfaceName;

    public ArgumentParcelCodec(Method method, ClassLoader loader, String interfaceName) {
        this.params = new ArrayList<>();
        this.loader = loader;
        this.interfaceName = interfaceName;
        Class[] types = method.getParameterTypes();
        Type[] typesGeneric = method.getGenericParameterTypes();
        if (null == types) {
            return;
        }
        for (int i = 0; i < types.length; i++) {
            ParamInfo info = new ParamInfo();
            Class cls = types[i];
            if (cls.isArray()) {
                info.array = true;
                info.type = cls.getComponentType();
            } else if (List.class.isAssignableFrom(cls)) {
                info.list = true;
                // The element class comes from the generic signature, so List<String> gives
                // String.class. The parameter must be declared with a concrete class argument, or
                // these casts throw ClassCastException.
                info.type = (Class) ((ParameterizedType) typesGeneric[i]).getActualTypeArguments()[0];
            } else if (Map.class.isAssignableFrom(cls)) {
                info.map = true;
                info.type = cls;
            } else {
                info.type = cls;
            }
            info.primitive = cls.isPrimitive();
            // Tested on info.type, so for String[] or List<Foo> the element type sets the flags,
            // not the container.
            info.binder = IInterface.class.isAssignableFrom(info.type);
            info.parcelable = Parcelable.class.isAssignableFrom(info.type);
            if (info.parcelable) {
                // Looked up by the decoded field name through FlagChecker; readArray, readList and
                // readValue later cast or call this object.
                info.creator = FlagChecker.getStaticField(info.type, creatorFieldName);
            }
            this.params.add(info);
        }
    }

    /**
     * Mirrors writeArray branch for branch and returns null for element types with no case, such
     * as short or Object.
     */
    private Object readArray(Parcel parcel, ParamInfo info) {
        if (info.parcelable) {
            return parcel.createTypedArray((Parcelable.Creator) info.creator);
        }
        if (info.binder) {
            return parcel.createBinderArray();
        }
        if (info.type == String.class) {
            return parcel.createStringArray();
        }
        if (info.type == int.class) {
            return parcel.createIntArray();
        }
        if (info.type == long.class) {
            return parcel.createLongArray();
        }
        if (info.type == boolean.class) {
            return parcel.createBooleanArray();
        }
        if (info.type == float.class) {
            return parcel.createFloatArray();
        }
        if (info.type == double.class) {
            return parcel.createDoubleArray();
        }
        if (info.type == byte.class) {
            return parcel.createByteArray();
        }
        if (info.type == char.class) {
            return parcel.createCharArray();
        }
        return null;
    }

    /**
     * Handles only binder, parcelable and String elements, checking binder before parcelable as
     * writeList does; any other list reads as null.
     */
    private Object readList(Parcel parcel, ParamInfo info) {
        if (info.binder) {
            return parcel.createBinderArrayList();
        }
        if (info.parcelable) {
            return parcel.createTypedArrayList((Parcelable.Creator) info.creator);
        }
        if (info.type == String.class) {
            return parcel.createStringArrayList();
        }
        return null;
    }

    private Object readValue(Parcel parcel, ParamInfo info) {
        if (info.list) {
            return readList(parcel, info);
        }
        if (info.array) {
            return readArray(parcel, info);
        }
        if (info.map) {
            return parcel.readHashMap(this.loader);
        }
        if (info.parcelable) {
            // A leading int of 0 marks a null written by writeValue; any non-zero value means an
            // object follows.
            if (0 == parcel.readInt()) {
                return null;
            }
            // create the instance through the type's creator
            return FlagChecker.invokeMethod(info.creator, createMethodName, new Object[]{parcel});
        }
        if (info.binder) {
            // The binder is turned back into the declared interface through its Stub, as AIDL does.
            try {
                return Class.forName(info.type.getName() + "$Stub", true, this.loader)
                        .getMethod("asInterface", IBinder.class).invoke(null, parcel.readStrongBinder());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // Matches only a parameter declared exactly as CharSequence; a String parameter falls
        // through to readString.
        if (info.type == CharSequence.class) {
            if (0 != parcel.readInt()) {
                return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            }
            return null;
        }
        if (info.type == String.class) {
            return parcel.readString();
        }
        if (info.type == int.class) {
            return parcel.readInt();
        }
        if (info.type == long.class) {
            return parcel.readLong();
        }
        if (info.type == boolean.class) {
            // Booleans travel as ints, so any non-zero int, such as 2, reads back as true.
            return parcel.readInt() != 0;
        }
        if (info.type == float.class) {
            return parcel.readFloat();
        }
        if (info.type == double.class) {
            return parcel.readDouble();
        }
        if (info.type == byte.class) {
            return parcel.readByte();
        }
        if (info.type == char.class) {
            return (char) parcel.readInt();
        }
        // Unmatched types such as short yield null and consume nothing, which lines up because
        // writeValue writes nothing for them either.
        return null;
    }

    public Object[] readArgs(Parcel parcel) {
        // Throws SecurityException if the token differs from the one writeArgs wrote, before any
        // argument is consumed.
        parcel.enforceInterface(this.interfaceName);
        if (this.params.size() <= 0) {
            // A method with no parameters gives null, not an empty array.
            return null;
        }
        Object[] args = new Object[this.params.size()];
        for (int i = 0; i < this.params.size(); i++) {
            ParamInfo info = this.params.get(i);
            args[i] = readValue(parcel, info);
        }
        return args;
    }

    private void writeArray(Parcel parcel, ParamInfo info, Object value) {
        if (info.parcelable) {
            parcel.writeTypedArray((Parcelable[]) value, 0);
        } else if (info.binder) {
            parcel.writeBinderArray((IBinder[]) value);
        } else if (info.type == String.class) {
            parcel.writeStringArray((String[]) value);
        } else if (info.type == int.class) {
            parcel.writeIntArray((int[]) value);
        } else if (info.type == long.class) {
            parcel.writeLongArray((long[]) value);
        } else if (info.type == boolean.class) {
            parcel.writeBooleanArray((boolean[]) value);
        } else if (info.type == float.class) {
            parcel.writeFloatArray((float[]) value);
        } else if (info.type == double.class) {
            parcel.writeDoubleArray((double[]) value);
        } else if (info.type == byte.class) {
            parcel.writeByteArray((byte[]) value);
        } else if (info.type == char.class) {
            parcel.writeCharArray((char[]) value);
        }
    }

    private void writeList(Parcel parcel, ParamInfo info, Object value) {
        if (info.binder) {
            parcel.writeBinderList((List) value);
        } else if (info.parcelable) {
            parcel.writeTypedList((List) value);
        } else if (info.type == String.class) {
            parcel.writeStringList((List) value);
        }
    }

    private void writeValue(Parcel parcel, ParamInfo info, Object value) {
        if (info.list) {
            writeList(parcel, info, value);
        } else if (info.array) {
            writeArray(parcel, info, value);
        } else if (info.map) {
            parcel.writeMap((Map) value);
        } else if (info.parcelable) {
            // Mirrors the presence int that readValue checks: 0 for null, or 1 followed by the
            // object's own data.
            if (null == value) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                ((Parcelable) value).writeToParcel(parcel, 0);
            }
        } else if (info.binder) {
            parcel.writeStrongInterface((IInterface) value);
        } else if (info.type == CharSequence.class) {
            if (null == value) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                TextUtils.writeToParcel((CharSequence) value, parcel, 0);
            }
        } else if (info.type == String.class) {
            parcel.writeString((String) value);
        } else if (info.type == int.class) {
            // These are unboxing casts, so a null argument for a primitive parameter throws
            // NullPointerException.
            parcel.writeInt((Integer) value);
        } else if (info.type == long.class) {
            parcel.writeLong((Long) value);
        } else if (info.type == boolean.class) {
            parcel.writeInt((Boolean) value ? 1 : 0);
        } else if (info.type == float.class) {
            parcel.writeFloat((Float) value);
        } else if (info.type == double.class) {
            parcel.writeDouble((Double) value);
        } else if (info.type == byte.class) {
            parcel.writeByte((Byte) value);
        } else if (info.type == char.class) {
            parcel.writeInt((Character) value);
        }
    }

    public Parcel writeArgs(Object[] args) {
        // The caller owns the obtained Parcel and is expected to recycle it after use.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.interfaceName);
        // args must hold at least params.size() entries in declaration order; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        if (this.params.size() > 0) {
            for (int i = 0; i < this.params.size(); i++) {
                writeValue(parcel, this.params.get(i), args[i]);
            }
        }
        // Rewinds so the parcel can be read from the token onward straight away, for example by
        // readArgs.
        parcel.setDataPosition(0);
        return parcel;
    }

    // Decodes a string stored in cipherBytes (or cipherShorts when no byte table is set).
    private static String decodeString(int lengthOffset, byte xorKey, int offset, short addend, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 is a marker meaning the real length is stored in the table at
        // cipherSeed + offset.
        int length = cipherKey + lengthOffset;
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (cipherBytes != null) {
                length = (byte) (cipherBytes[cipherSeed + offset] + cipherKey);
            } else {
                length = (short) (cipherShorts[cipherSeed + offset] + cipherKey);
            }
        }
        if (length > 0) {
            // Characters are read backward from the end of this string's slice; the extra 1 skips
            // the stored length entry when it was used.
            int index = offset + length - 2 + cipherSeed + (lengthInTable ? 1 : 0);
            // The first char depends only on the arguments. Each later char adds a table-derived
            // delta to the previous one, so one wrong table entry shifts every char after it.
            char c = (char) (cipherShift + firstChar);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                if (cipherBytes != null) {
                    c = (char) (((byte) (cipherBytes[index--] + addend) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (cipherShorts[index--] + addend) ^ xorKey) + c);
                }
                builder.append(c);
            }
        }
        // A length of zero or less gives an empty string.
        return builder.toString();
    }

    /**
     * Changing any constant or table entry here changes every decoded name, including the one used
     * for the creator lookup.
     */
    static void initConstants() {
        cipherSeed = 1778441588;
        cipherKey = 120;
        cipherShift = -1453483206;
        cipherBytes = new byte[]{-113, -90, -66, -106, -61, -74, -78, -104, -124, Byte.MAX_VALUE, -14, -110, -110, -32, -21, -18, -99, -30, -14, -112, -19, -16, 124};
    }
}
