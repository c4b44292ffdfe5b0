/*
 * Displays one remote image. Callers build the launch intent with Companion.newIntent, which
 * stores the URL under the "image_url" extra. onCreate inflates and shows the layout, reads that
 * extra back, and has Glide load it into the binding's image view with the options from
 * ImageOptions.create(). When the intent or the extra is absent, the layout is still shown with no
 * image loaded, and the back button is configured on both paths.
 */
package co.pridalor.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import imageloading.ImageOptions;

import app.databinding.ImageViewActivityBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.common2.FragmentNavigationKt;

public final class ImageViewActivity extends AppCompatActivity {
  public static final ImageViewActivity.Companion Companion = new ImageViewActivity.Companion((DefaultConstructorMarker)null);
  public static final int $stable = 8;
  private ImageViewActivityBinding binding;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The binding is inflated and stored in the field before setContentView, so the later load
    // step can reach its image view through that field.
    ImageViewActivityBinding inflated = ImageViewActivityBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    ImageViewActivityBinding currentBinding = null;
    this.binding = inflated;
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflated = null;
    }

    this.setContentView(inflated.getRoot());
    Intent intent = this.getIntent();
    if (intent != null) {
      String imageUrl = intent.getStringExtra("image_url");
      if (imageUrl != null) {
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is stopped
        // and cleared when the activity is destroyed.
        RequestBuilder<Drawable> request = Glide.with(this).load(imageUrl).apply(ImageOptions.create());
        ImageViewActivityBinding storedBinding = this.binding;
        if (storedBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
          currentBinding = storedBinding;
        }

        request.into(currentBinding.imageView);
      }
    }

    FragmentNavigationKt.configureBackButton(this);
  }

  public static final class Companion {
    /**
     * The extra key must match the one onCreate reads. Both arguments are checked for null before
     * the intent is built.
     */
    public static Intent newIntent(Context context, String imageUrl) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intent intent = new Intent(context, ImageViewActivity.class);
      intent.putExtra("image_url", imageUrl);
      return intent;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
