// Stand-in for the Play services (auth) internal memory accessor base: holds the Unsafe and
// declares the typed reads and writes at an object offset that zzgw and zzgx implement.
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

abstract class zzgy {
    final Unsafe zza;

    zzgy(final Unsafe unsafe) {
        this.zza = unsafe;
    }

    public abstract double zza(Object o, long offset);

    public abstract float zzb(Object o, long offset);

    public abstract void zzc(Object o, long offset, boolean value);

    public abstract void zzd(Object o, long offset, double value);

    public abstract void zze(Object o, long offset, float value);

    public abstract boolean zzf(Object o, long offset);
}
