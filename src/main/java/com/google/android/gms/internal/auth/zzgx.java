package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

/**
 * Same behaviour as zzgw: floats and doubles travel as int and long bits, with NaN payloads folded
 * to the canonical NaN.
 */
final class zzgx extends zzgy{zzgx(final Unsafe zza){super(zza);}@Override public final double zza(final Object o,final long n){return Double.longBitsToDouble(this.zza.getLong(o,n));}@Override public final float zzb(final Object o,final long n){return Float.intBitsToFloat(this.zza.getInt(o,n));}@Override public final void zzc(final Object o,final long n,final boolean b){if(zzgz.zza){zzgz.access$24100(o,n,b);}else{zzgz.access$24200(o,n,b);}}@Override public final void zzd(final Object o,final long n,final double n2){this.zza.putLong(o,n,Double.doubleToLongBits(n2));}@Override public final void zze(final Object o,final long n,final float n2){this.zza.putInt(o,n,Float.floatToIntBits(n2));}@Override public final boolean zzf(final Object o,final long n){if(zzgz.zza){return zzgz.zzq(o,n);}return zzgz.zzr(o,n);}}
