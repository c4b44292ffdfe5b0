/*
 * Adds pull-to-refresh to a fragment whose subclass supplies the SwipeRefreshLayout. bindView sets
 * the pull distance and routes each pull to onCloseRequested, which also runs once when the view
 * is created.
 */
package com.pridalor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.DisplayUtils;
import ui.common.CloseListener;

public abstract class SwipeRefreshFragment extends BaseFragment implements CloseListener {
	/**
	 * May return null; every use below checks for it.
	 */
	public abstract SwipeRefreshLayout getSwipeRefreshLayout();

	@Override
	public void onDestroyView2() { }

	@Override
	public void bindView(@NonNull View rootView) {
		SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();

		if (refreshLayout != null) {
			// Pull distance is a fifth of the screen height: on a 2000 px tall screen a refresh
			// starts after 400 px.
			refreshLayout.setDistanceToTriggerSync(DisplayUtils.getScreenHeight() / 5);
		}

		if (refreshLayout != null) {
			refreshLayout.setOnRefreshListener(() -> this.refreshSafely(refreshLayout));
		}

	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onCloseRequested();
	}

	@Override
	public void refresh() { }

	/**
	 * If onCloseRequested throws, the spinner is stopped and the exception dropped; if it returns,
	 * the spinner keeps going until stopRefreshing is called.
	 */
	private void refreshSafely(SwipeRefreshLayout refreshLayout) {
		try {
			onCloseRequested();
		} catch (Exception e) {
			if (refreshLayout != null) {
				refreshLayout.setRefreshing(false);
			}
		}
	}

	/**
	 * The view is only checked for null; the spinner set is always the one from
	 * getSwipeRefreshLayout.
	 */
	protected final void startRefreshing(View v) {
		if (v != null) {
			SwipeRefreshLayout dispose = getSwipeRefreshLayout();
			if (dispose != null) {
				dispose.setRefreshing(true);
			}
		}
	}
	protected final void stopRefreshing(View v) {
		if (v != null) {
			SwipeRefreshLayout dispose = getSwipeRefreshLayout();
			if (dispose != null) {
				dispose.setRefreshing(false);
			}
		}
	}
}
