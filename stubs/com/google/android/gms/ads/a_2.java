// Stand-in for the ad SDK's listener class, kept under its obfuscated name: no ad service is
// reached, so nothing calls it.
package com.google.android.gms.ads;

public abstract class a_2 {

	public abstract void a();

	public abstract void b();
}
