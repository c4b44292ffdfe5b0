/*
 * Holds one data-bound location row and, on each bind, pushes a location, its selected flag and
 * the handler into the binding. Rows are created through the static FACTORY, which inflates them
 * without attaching them to the parent; the RecyclerView adds them when it lays them out.
 */
package invite.location.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LocationItemBinding;

import com.pridalor.core.model.event.InviteLocation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteLocationViewHolder extends RecyclerView.ViewHolder {
    private final LocationItemBinding binding;

    public static final Factory FACTORY = new Factory(null);

    public static final int STABLE;

    static {
        STABLE = 8;
    }

    public InviteLocationViewHolder(LocationItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "locationItemBinding");
        this.binding = binding;
    }

    public final void bind(InviteLocation location,  boolean selected, InviteLocationListener listener) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(listener, "listener");

        binding.setLocation(location);
        binding.setSelected(selected);
        // All binding variables are reset on every bind because the holder is recycled across
        // positions.
        binding.setHandler(listener);
    }

    public static final class Factory {

        private Factory() {}

        /**
         * This public constructor exists only to delegate to the private one; FACTORY passes null
         * for the marker.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final InviteLocationViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToParent is false because RecyclerView adds the view itself; the parent still
            // supplies the layout params.
            LocationItemBinding binding = LocationItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");

            return new InviteLocationViewHolder(binding);
        }
    }
}
