// Stand-in for the store library. It has no billing service behind it, so it answers unpaid:
// buy completes nothing unless a test's own call to setPaid(true) has made purchases paid.
package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

public class DoodleStore {
	private static boolean paid;

	private final Goods[] goods;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public DoodleStore(String key, Goods[] goods) {
		this.goods = goods;
	}

	public void onCreate(Activity activity) {
		for (Goods good : goods) {
			Log.i("DoodleStore", "offers " + good.getSku());
		}
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void buy(Goods good) {
		if (!paid) {
			Log.i("DoodleStore", "buy " + good.getSku() + ": unpaid");
			return;
		}
		Log.i("DoodleStore", "buy " + good.getSku() + ": paid");
		good.onPurchaseSuccess(new Purchase());
	}
}
