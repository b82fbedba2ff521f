/*
 * On a() reloads ProductListFragment's first page: 20 products from offset 0, replacing the list.
 */
package com.ralmedor.app.fragment;

import zrc.widget.ab;

class ProductRefreshListener implements ab {

	final ProductListFragment fragment;

	ProductRefreshListener(final ProductListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
		fragment.loadProducts(0, 20, true);
	}
}
