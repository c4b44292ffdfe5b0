/*
 * Shows a Google account row: the avatar, the e-mail fitted to the row width, a default label and
 * a re-sync warning, with row and menu taps wired to callbacks from the caller. The nested factory
 * inflates the row and builds the holder, and bind is then called for each item the holder shows.
 * Holders are reused, so every bind overwrites the views and click listeners left from the
 * previous item.
 */
package co.pridalor.android.features.onboarding.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridalor.core.model.user.current.IRLGoogleAccount;
import com.pridalor.ui.extentions.TextViewKt;
import com.pridalor.ui.extentions.ViewKt;

import app.databinding.GoogleAccountItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared instance used to create holders; its constructor argument is ignored.
     */
    public static final AccountViewHolderFactory factory = new AccountViewHolderFactory(null);
    public static final int spacing = 8;
    private final Context context;
    private final GoogleAccountItemBinding binding;

    public AccountViewHolder(Context context, GoogleAccountItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    /**
     * resync runs on a row tap only while the item needs a re-sync; openOptionsSheet runs on every
     * tap of the more-options button.
     */
    public final void bind(AccountItem account, Function0<Unit> resync, Function0<Unit> openOptionsSheet) {
        final GoogleAccountItemBinding binding = this.binding;
        final IRLGoogleAccount googleAccount = account.getAccount().getIrlGoogleAccount();
        // Glide cancels any earlier request on the same view, so a recycled row does not keep the
        // previous account's picture.
        Glide.with(this.context).load(googleAccount.getImage()).into(binding.avatarImage);
        ViewTreeObserver observer = binding.emailText.getViewTreeObserver();
        // A listener can only be added while the observer is alive; otherwise the fit below is the
        // only one.
        if (observer.isAlive()) {
            // Fit the e-mail again once the text view has been laid out.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Once: the fit sets the text, which lays the row out again and would call it again without end.
                    binding.emailText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateEmail(binding, googleAccount);
                }
            });
        }
        TextView emailTxt = binding.emailText;
        String email = googleAccount.getEmail();
        TextView textView = binding.emailText;
        // This first fit uses the width measured so far, which may not be the final width for a
        // view not yet laid out; the layout listener above repeats the fit.
        TextViewKt.setTextEllipsizeEmailIfNeeded(emailTxt, email, ViewKt.getMeasuredWidthSafe(textView));
        if (googleAccount.isDefault()) {
            TextView defaultTxt = binding.defaultText;
            ViewKt.show(defaultTxt);
        } else {
            TextView defaultTxt = binding.defaultText;
            ViewKt.hide(defaultTxt);
        }
        ImageView warningImg = binding.warningImage;
        boolean needReSync = account.getNeedReSync();
        // The warning icon follows the same flag that gates the resync callback.
        ViewKt.setVisible(warningImg, needReSync);
        this.itemView.setOnClickListener(view -> handleItemClick(account, resync, view));
        binding.moreOptionsButton.setOnClickListener(view -> handleOptionsClick(openOptionsSheet, view));
    }

    /**
     * Repeats the fit from bind, using the width read at layout time.
     */
    private static final void updateEmail(GoogleAccountItemBinding binding, IRLGoogleAccount googleAccount) {
        TextView emailTxt = binding.emailText;
        String email = googleAccount.getEmail();
        TextView sizedTxt = binding.emailText;
        TextViewKt.setTextEllipsizeEmailIfNeeded(emailTxt, email, ViewKt.getMeasuredWidthSafe(sizedTxt));
    }

    /**
     * Rows without the re-sync flag do nothing on tap.
     */
    private static final void handleItemClick(AccountItem account, Function0 resync, View view) {
        if (account.getNeedReSync()) {
            resync.invoke();
        }
    }

    private static final void handleOptionsClick(Function0 openOptionsSheet, View view) {
        openOptionsSheet.invoke();
    }

    public static final class AccountViewHolderFactory {
        private AccountViewHolderFactory() {
        }

        public AccountViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches item views
         * itself.
         */
        public final AccountViewHolder create(Context context, ViewGroup parent) {
            GoogleAccountItemBinding binding = GoogleAccountItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new AccountViewHolder(context, binding);
        }
    }
}
