// Stand-in for the Facebook SDK's dialog class, kept under its obfuscated name: it contacts no
// server, keeps each post in memory and reports it done with a post id of its own.
package com.facebook.a;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class b {

	public static final ArrayList<Bundle> posts = new ArrayList<Bundle>();

	final String appId;

	public b(String appId) {
		this.appId = appId;
	}

	public void a(Context context, String action, Bundle params, DialogListener listener) {
		posts.add(params);
		Bundle values = new Bundle();
		values.putString("post_id", appId + "_" + posts.size());
		listener.onComplete(values);
	}

	public interface DialogListener {
		void onComplete(Bundle values);
	}
}
