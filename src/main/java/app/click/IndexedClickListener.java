/*
 * Adapts a position-aware handler to View.OnClickListener. Each listener captures one fixed
 * position when built and passes it, with the clicked view, to the handler on every click.
 */
package app.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  final IndexedClickHandler listener;

  final int position;

  public IndexedClickListener(IndexedClickHandler listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    listener.onItemClick(position, v);
  }

  public interface IndexedClickHandler {
    void onItemClick(int position, View view);
  }
}
