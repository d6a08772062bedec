package com.Ralvitra.BeachVolleyball;

/**
 * The type of MainActivity's purchaseHelper field; purchases go through DoodleStore instead.
 */
public class PurchaseHelper {
}
