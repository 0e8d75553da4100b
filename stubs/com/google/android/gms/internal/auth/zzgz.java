// Stand-in for the Play services (auth) internal Unsafe helpers used by zzgw and zzgx: a byte at an
// object offset is read and written through its aligned int word, so its place in that word depends
// on the byte order (zza: the platform is big-endian).
package com.google.android.gms.internal.auth;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

final class zzgz {
    private static final Unsafe UNSAFE = unsafe();
    static final boolean zza = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private zzgz() {
    }

    static boolean zzq(Object o, long offset) {
        return getByte(o, offset, true) != 0;
    }

    static boolean zzr(Object o, long offset) {
        return getByte(o, offset, false) != 0;
    }

    static void putBooleanBigEndian(Object o, long offset, boolean value) {
        putByte(o, offset, value ? 1 : 0, true);
    }

    static void putBooleanLittleEndian(Object o, long offset, boolean value) {
        putByte(o, offset, value ? 1 : 0, false);
    }

    private static int shift(long offset, boolean bigEndian) {
        int index = (int) (offset & 3);
        return (bigEndian ? 3 - index : index) << 3;
    }

    private static byte getByte(Object o, long offset, boolean bigEndian) {
        return (byte) (UNSAFE.getInt(o, offset & ~3L) >>> shift(offset, bigEndian));
    }

    private static void putByte(Object o, long offset, int value, boolean bigEndian) {
        long word = offset & ~3L;
        int shift = shift(offset, bigEndian);
        int old = UNSAFE.getInt(o, word);
        UNSAFE.putInt(o, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
