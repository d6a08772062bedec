// Stand-in for the billing client's record of a completed purchase; nothing reads its contents.
package com.android.billingclient.api;

public class Purchase {
}
