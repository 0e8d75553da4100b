/*
 * Reads and writes double, float and boolean fields at raw offsets through the Unsafe passed to
 * the superclass and held in its field zza. Doubles and floats are stored as their long or int bit
 * patterns. Booleans go through static helpers on zzgz, picked by its zza flag.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzgw extends zzgy {
    zzgw(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(final Object o, final long offset) {
        // Reinterprets the stored 64 bits rather than converting them, so the bit pattern
        // 0x3FF0000000000000 reads back as 1.0.
        return Double.longBitsToDouble(zza.getLong(o, offset));
    }

    @Override
    public final float zzb(final Object o, final long offset) {
        return Float.intBitsToFloat(zza.getInt(o, offset));
    }

    @Override
    public final void zzc(final Object o, final long offset, final boolean value) {
        // zzf below branches on the same flag, so reads and writes of a boolean go through the
        // paired zzgz helpers.
        if (zzgz.zza) {
            zzgz.putBooleanBigEndian(o, offset, value);
        } else {
            zzgz.putBooleanLittleEndian(o, offset, value);
        }
    }

    @Override
    public final void zzd(final Object o, final long offset, final double value) {
        zza.putLong(o, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(final Object o, final long offset, final float value) {
        zza.putInt(o, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(final Object o, final long offset) {
        if (zzgz.zza) {
            return zzgz.zzq(o, offset);
        }
        return zzgz.zzr(o, offset);
    }
}
