/*
 * On a() asks ProductListFragment for the next 20 products, starting at the number of rows already
 * loaded.
 */
package com.ralmedor.app.fragment;

import zrc.widget.ab;

class ProductLoadMoreListener implements ab {

	final ProductListFragment fragment;

	ProductLoadMoreListener(final ProductListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
		fragment.loadProducts(fragment.products.size(), 20, false);
	}
}
