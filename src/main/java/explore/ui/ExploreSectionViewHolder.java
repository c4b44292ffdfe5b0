/*
 * Binds a LegacyExploreSection into an inflated view-all invites item. The nested Factory inflates
 * the binding, stores a count on it and wraps it in a holder. bind then puts the section on the
 * binding and writes a formatted label into the invite text view as HTML. The holder keeps the
 * Context only so bind can resolve string resources.
 */
package explore.ui;

import app.databinding.ViewAllSectionInvitesItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.ui.databinding.TextViewKt;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreSectionViewHolder extends RecyclerView.ViewHolder {
    public static final int SPAN_COUNT = 8;
    /**
     * Single Factory instance, so callers create holders with
     * ExploreSectionViewHolder.Companion.create(...) rather than through the constructor.
     */
    public static final Factory Companion = new Factory(null);
    private final Context context;
    private final ViewAllSectionInvitesItemBinding binding;

    /**
     * Passes the binding root to RecyclerView.ViewHolder, so the holder's itemView is the inflated
     * layout.
     */
    public ExploreSectionViewHolder(Context context, ViewAllSectionInvitesItemBinding viewAllSectionInvitesItemBinding) {
        super(viewAllSectionInvitesItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewAllSectionInvitesItemBinding, "binding");
        this.context = context;
        this.binding = viewAllSectionInvitesItemBinding;
    }

    /**
     * Both label variants take the section's name as their only format argument. The chosen string
     * goes through setHtmlText, so markup in the resource text is interpreted rather than shown
     * literally.
     */
    public final void bind(LegacyExploreSection legacyExploreSection) {
        Intrinsics.checkNotNullParameter(legacyExploreSection, "legacyExploreSection");
        this.binding.setSection(legacyExploreSection);
        // Sections without groups use the generic "view all" text, sections with groups the group variant
        String string = legacyExploreSection.getGroups() == null || ((Collection) legacyExploreSection.getGroups()).isEmpty() ? this.context.getString(R.string.view_all_section, new Object[]{legacyExploreSection.getIrlExploreSection().getName()}) : this.context.getString(R.string.view_all_group_section, new Object[]{legacyExploreSection.getIrlExploreSection().getName()});
        Intrinsics.checkNotNullExpressionValue(string, "if (legacyExploreSection\u2026reSection.name)\n        }");
        TextView textView = this.binding.inviteText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.viewAllText");
        TextViewKt.setHtmlText(textView, string);
    }

    public static final class Factory {
        /**
         * The marker argument is ignored; this constructor only lets the enclosing class reach the
         * private one when it builds Companion.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself. The
         * count i is stored on the binding before the holder exists, so bind never sets it.
         */
        public final ExploreSectionViewHolder create(Context context, ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ViewAllSectionInvitesItemBinding inflate = ViewAllSectionInvitesItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            inflate.setCount(i);
            return new ExploreSectionViewHolder(context, inflate);
        }
    }
}
