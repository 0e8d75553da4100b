package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

/**
 * Stores float and double values as their raw int and long bit patterns at the given field offset.
 */
final class zzgw extends zzgy {
    zzgw(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(final Object o, final long n) {
        return Double.longBitsToDouble(zza.getLong(o, n));
    }

    @Override
    public final float zzb(final Object o, final long n) {
        return Float.intBitsToFloat(zza.getInt(o, n));
    }

    @Override
    public final void zzc(final Object o, final long n, final boolean b) {
        if (zzgz.zza) {
            zzgz.access$24100(o, n, b);
        } else {
            zzgz.access$24200(o, n, b);
        }
    }

    @Override
    public final void zzd(final Object o, final long n, final double n2) {
        // doubleToLongBits folds every NaN into one canonical pattern, so NaN payloads are not
        // preserved.
        zza.putLong(o, n, Double.doubleToLongBits(n2));
    }

    @Override
    public final void zze(final Object o, final long n, final float n2) {
        zza.putInt(o, n, Float.floatToIntBits(n2));
    }

    @Override
    public final boolean zzf(final Object o, final long n) {
        if (zzgz.zza) {
            return zzgz.zzq(o, n);
        }
        return zzgz.zzr(o, n);
    }
}
