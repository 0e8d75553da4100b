/*
 * Gives the same double, float and boolean access as zzgw, through the Unsafe kept in the
 * superclass field zza. Floats and doubles are stored as their raw int and long bit patterns, and
 * booleans go through zzgz helpers.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

/**
 * zzc and zzf both branch on zzgz.zza, so for one flag value the write and the read of a boolean
 * always take the same branch.
 */
final class zzgx extends zzgy{zzgx(final Unsafe unsafe){super(unsafe);}@Override public final double zza(final Object o,final long offset){return Double.longBitsToDouble(this.zza.getLong(o,offset));}@Override public final float zzb(final Object o,final long offset){return Float.intBitsToFloat(this.zza.getInt(o,offset));}@Override public final void zzc(final Object o,final long offset,final boolean value){if(zzgz.zza){zzgz.putBooleanBigEndian(o,offset,value);}else{zzgz.putBooleanLittleEndian(o,offset,value);}}@Override public final void zzd(final Object o,final long offset,final double value){this.zza.putLong(o,offset,Double.doubleToLongBits(value));}@Override public final void zze(final Object o,final long offset,final float value){this.zza.putInt(o,offset,Float.floatToIntBits(value));}@Override public final boolean zzf(final Object o,final long offset){if(zzgz.zza){return zzgz.zzq(o,offset);}return zzgz.zzr(o,offset);}}
