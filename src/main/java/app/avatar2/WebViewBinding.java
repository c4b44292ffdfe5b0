/*
 * Wraps the web_view layout, a LinearLayout root holding a WebView and a MaterialToolbar. inflate
 * creates it and passes the root to bind. bind finds the WebView first and then the toolbar, and
 * throws NullPointerException naming the first missing id.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import co.pridalor.android.R;

public final class WebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebView webView;

  public final MaterialToolbar toolbar;

  private WebViewBinding(LinearLayout rootView, WebView webView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the root is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both lookups succeeded; the unchecked cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new WebViewBinding((LinearLayout) rootView, webView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
