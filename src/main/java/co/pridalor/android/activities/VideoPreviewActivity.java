package co.pridalor.android.activities;

import android.os.Bundle;

import com.pridalor.ui.activity.BaseActivity;

public final class VideoPreviewActivity extends BaseActivity {
  @Override
  public int getLayoutResId() {
    return co.pridalor.android.R.id.content_activity;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Returns the launching intent unchanged as RESULT_OK and closes before anything is shown.
    this.setResult(RESULT_OK, this.getIntent());
    this.finish();
  }

  @Override
  public void restoreState(Bundle bundle) {
  }

  @Override
  public void release() {
  }
}
