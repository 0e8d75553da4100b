/*
 * Checks that zzgw and zzgx, each built on the JVM's Unsafe, store double, float and boolean
 * values straight into a plain object's fields by offset and read them back.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;
import sun.misc.Unsafe;

public class UnsafeAccessorTest {
    /**
     * Three adjacent booleans let the test see whether a write to b spills into a or c.
     */
    static final class Holder {
        double d;
        float f;
        boolean a;
        boolean b;
        boolean c;
    }

    @Test
    public void bothAccessorsWriteAndReadFieldsInPlace() throws Exception {
        // getUnsafe rejects ordinary callers, so the singleton is read from the private static
        // field theUnsafe instead.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long d = unsafe.objectFieldOffset(Holder.class.getDeclaredField("d"));
        long f = unsafe.objectFieldOffset(Holder.class.getDeclaredField("f"));
        long a = unsafe.objectFieldOffset(Holder.class.getDeclaredField("a"));
        long b = unsafe.objectFieldOffset(Holder.class.getDeclaredField("b"));
        for (zzgy accessor : new zzgy[]{new zzgw(unsafe), new zzgx(unsafe)}) {
            Holder h = new Holder();
            accessor.zzd(h, d, -2.5e300);
            accessor.zze(h, f, 3.25f);
            accessor.zzc(h, b, true);
            // -2.5e300 and 3.25f are stored bit for bit, so a zero delta demands exact equality.
            assertEquals(-2.5e300, h.d, 0);
            assertEquals(3.25f, h.f, 0);
            assertTrue(h.b);
            assertFalse(h.a || h.c);
            assertEquals(-2.5e300, accessor.zza(h, d), 0);
            assertEquals(3.25f, accessor.zzb(h, f), 0);
            assertTrue(accessor.zzf(h, b));
            assertFalse(accessor.zzf(h, a));
            accessor.zzc(h, b, false);
            assertFalse(h.b);
        }
    }
}
