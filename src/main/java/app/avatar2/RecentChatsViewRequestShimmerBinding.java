/*
 * bind casts the given root to a ShimmerFrameLayout and looks up the retry button by id inside it.
 * getRoot returns that same root, so a host can add or show the whole retry area as one view while
 * tapping only the button.
 */
package app.avatar2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The retry area included in the recent chats screen: a shimmer holding the retry button.
 */
public final class RecentChatsViewRequestShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  private RecentChatsViewRequestShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentChatsViewRequestShimmerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other root type. findViewById searches the root
    // and its descendants.
    return new RecentChatsViewRequestShimmerBinding((ShimmerFrameLayout) rootView, rootView.findViewById(R.id.retryButton));
  }
}
