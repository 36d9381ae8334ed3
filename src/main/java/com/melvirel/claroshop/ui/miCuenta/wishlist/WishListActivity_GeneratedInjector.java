/*
 * Declares the hook through which Hilt's component fills the injected fields of a
 * WishListActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist;

public interface WishListActivity_GeneratedInjector {
  void injectWishListActivity(WishListActivity wishListActivity);
}
