package co.pridalor.android.features.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of WebViewFragment: the url that it shows, which the caller must give.
 */
public class WebViewArgs implements NavArgs {
	private final String url;

	private WebViewArgs(String url) {
		this.url = url;
	}

	public static WebViewArgs fromBundle(Bundle bundle) {
		bundle.setClassLoader(WebViewArgs.class.getClassLoader());
		String url = bundle.getString("url");
		if (url == null) {
			throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
		}
		return new WebViewArgs(url);
	}

	public String getUrl() {
		return url;
	}
}
