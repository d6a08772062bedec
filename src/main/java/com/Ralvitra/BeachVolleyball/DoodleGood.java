/*
 * Wraps one store product for the store library: it keeps the product's index and the activity,
 * and when the library reports a successful purchase it passes that index to
 * MainActivity.onPurchaseSuccess.
 */
package com.Ralvitra.BeachVolleyball;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;

public class DoodleGood extends Goods
{
	public String sku;

	public int id;

	private MainActivity activity;

	public DoodleGood(MainActivity activity, String sku, int id)
	{
		super(sku);
		this.activity = activity;
		this.id = id;
		Log.v("DoodleStore", "create " + sku + " " + id);
	}

	@Override
	public void onPurchaseSuccess(Purchase purchase) {
		activity.onPurchaseSuccess(id);
		Log.v("DoodleStore", "purchase success");
	}
}
