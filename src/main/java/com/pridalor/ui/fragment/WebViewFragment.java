/*
 * Shows one web page inside a toolbar screen built from arguments set by the factory. create
 * stores the url and an optional title in the argument bundle; onViewCreated loads that url with
 * JavaScript and DOM storage turned on and puts the title on the toolbar. The binding lives only
 * from onCreateView to onDestroyView. Back presses step back through the page's history before
 * leaving the fragment, and the menu's open-in-browser item hands the same url to an outside app.
 */
package com.pridalor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import app.avatar2.WebViewBinding;
import app.core.AppFacade;
import app.ui.ActivityIntentsKt;
import com.pridalor.ui.activity.BaseActivity;
import co.pridalor.android.R;

public final class WebViewFragment extends InjectableFragment {
	/**
	 * Reached through the static Companion field; its private constructor means no other instance
	 * is made.
	 */
	public static final class WebViewFragmentFactory {
		private WebViewFragmentFactory() {
		}

		/**
		 * A null title puts no title key in the bundle, so the toolbar title is later set to null.
		 */
		public final WebViewFragment create(String title, String url) {
			WebViewFragment webView = new WebViewFragment();
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			if (title != null) {
				bundle.putString("title", title);
			}
			webView.setArguments(bundle);
			return webView;
		}

		public final String getLogTag() {
			return WebViewFragment.TAG;
		}
	}

	@Override
	public boolean isBackHandlerEnabled() {
		return true;
	}

	/**
	 * Enabled by isBackHandlerEnabled returning true, so the fragment sees every back press; it
	 * leaves only when the page has no history left.
	 */
	@Override
	public void handleBackPressed() {
		if (getBinding().webView.canGoBack()) {
			getBinding().webView.goBack();
		} else {
			super.handleBackPressed();
		}
	}
	public AppFacade appModuleHelper;
    private WebViewBinding binding;
    private static final String TAG = WebViewFragment.class.getSimpleName();
    public static final WebViewFragmentFactory Companion = new WebViewFragmentFactory();

    /**
     * Throws once onDestroyView has cleared the binding, so view calls after that fail instead of
     * touching a dead view.
     */
    private WebViewBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    /**
     * Throws if appModuleHelper was never assigned.
     */
    @Override
	public AppFacade getShareHelper() {
		AppFacade appFacade = appModuleHelper;
		if (appFacade != null) return appFacade;
		throw new IllegalStateException("appModuleHelper has not been initialized");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.web_view, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebViewBinding.inflate(inflater, container, false);
        FragmentActivity activity = getActivity();
        // The host activity is assumed to be a BaseActivity; any other activity makes this cast
        // throw.
        if (activity != null) {
            ((BaseActivity) activity).setSupportActionBar(getBinding().toolbar);
        }
        WebViewBinding webViewBinding = getBinding();
        LinearLayout root = webViewBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps the fragment from holding the old view tree after it is
        // gone.
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is reported as handled even when there is no url or activity to open it with.
        if (item.getItemId() == R.id.openInBrowser) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("url");
                if (string != null) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ActivityIntentsKt.openUrl(activity, string);
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        WebViewBinding binding = getBinding();
        super.onViewCreated(view, savedInstanceState);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("url");
            if (string != null) {
                binding.webView.loadUrl(string);
            }
            // Set whether or not a url was given; a missing title key gives a null title.
            binding.toolbar.setTitle(arguments.getString("title"));
        }
    }

}
