/*
 * Lazily created singleton holding the application context, with a process-wide flag that is set
 * the first time onChecksumInvalid runs.
 */
package com.belravel.parenteducation.sys;

import android.content.Context;

/**
 *网络访问管理类
 */
public final class NetworkManager {

	private static volatile boolean isChecksumInvalidHandled = false;

	// Singleton
	private static volatile NetworkManager sInstance;

	private final Context mContext;

	private NetworkManager(Context context) {
		mContext = context;
	
	}

	private synchronized static boolean isChecksumInvalidHandled() {
		return isChecksumInvalidHandled;
	}

	private synchronized static void setChecksumInvalidHandled(
			boolean isHandled) {
		isChecksumInvalidHandled = isHandled;
	}

	/**
	 * Only the first call's context is kept, and later arguments are ignored.
	 */
	public static synchronized NetworkManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new NetworkManager(context.getApplicationContext());
		}
		return sInstance;
	}

	public synchronized void onChecksumInvalid() {
		// Throws if AppHelper.init has not run. The returned instance is not used.
		AppHelper.getInstance();
		if (!isChecksumInvalidHandled()) {
			setChecksumInvalidHandled(true);
		}
	}

}
