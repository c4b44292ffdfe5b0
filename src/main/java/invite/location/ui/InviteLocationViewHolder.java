package invite.location.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LocationItemBinding;

import com.pridalor.core.model.event.InviteLocation;

import v40.f_2;
import v40.l_2;

/**
 * Holds one data-bound row. bind only sets variables on the binding, and the layout reads
 * location, selection and handler from there.
 */
public final class InviteLocationViewHolder extends RecyclerView.ViewHolder {
    private final LocationItemBinding binding;

    public static final Factory FACTORY = new Factory(null);

    public static final int STABLE;

    static {
        STABLE = 8;
    }

    public InviteLocationViewHolder(LocationItemBinding binding) {
        super(binding.getRoot());
        l_2.k(binding, "locationItemBinding");
        this.binding = binding;
    }

    public final void bind(InviteLocation location,  boolean selected, InviteLocationListener listener) {
        l_2.k(location, "location");
        l_2.k(listener, "listener");

        binding.setLocation(location);
        binding.setSelected(selected);
        binding.setHandler(listener);
    }

    public static final class Factory {

        private Factory() {}

        /**
         * A public constructor whose argument is ignored. FACTORY is built through it with null,
         * and it just delegates to the private constructor.
         */
        public Factory(f_2 marker) {
            this();
        }

        public final InviteLocationViewHolder create(Context context, ViewGroup parent) {
            l_2.k(context, "context");
            l_2.k(parent, "parent");

            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row's layout params are resolved against it.
            LocationItemBinding binding = LocationItemBinding.inflate(LayoutInflater.from(context), parent, false);
            l_2.j(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");

            return new InviteLocationViewHolder(binding);
        }
    }
}
