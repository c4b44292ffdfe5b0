/*
 * Adapts the feature configuration store to the ItemStore interface. It parses string input into
 * the numeric type of the target item before writing, and passes other operations through to the
 * wrapped store. It lists local config values as items and feature config values as pending items.
 */
package app.featureconfig;

import localconfig.ChatMediaRepository;
import app.data2.ItemStore;
import app.jobs.JobItem;

import com.pridalor.android.feature_config.data.FeatureConfigValue;
import com.pridalor.android.feature_config.data.LocalConfigValue;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureConfigRepository implements ItemStore {
    /**
     * Every write, removal and clear is delegated to this store.
     */
    private final ChatMediaRepository featureConfigs;

    public FeatureConfigRepository(ChatMediaRepository featureConfigsProvider) {
        Intrinsics.checkNotNullParameter(featureConfigsProvider, "featureConfigsProvider");
        this.featureConfigs = featureConfigsProvider;
    }

    /**
     * Picks a parser from the type of the item's current data, e.g. Integer data with raw "12"
     * gives Integer 12. Any other type gives null. Text that does not parse throws
     * NumberFormatException to the caller.
     */
    private final Object parseValue(JobItem item, String rawValue) {
        Object data = item.getData();
        if (data instanceof Float) {
            return Float.valueOf(Float.parseFloat(rawValue));
        }
        if (data instanceof Integer) {
            return Integer.valueOf(Integer.parseInt(rawValue));
        }
        if (data instanceof Long) {
            return Long.valueOf(Long.parseLong(rawValue));
        }
        return null;
    }

    // ItemStore interface
    @Override
    public Object updateItem(JobItem jobItem, Object obj, Continuation<? super Unit> continuation) {
        // Only string input aimed at a non-string item is converted. If its type has no parser,
        // the write is skipped silently and Unit is returned.
        if ((obj instanceof String) && !(jobItem.getData() instanceof String)) {
            Object parseValue = parseValue(jobItem, (String) obj);
            if (parseValue != null) {
                Object updateItem = this.featureConfigs.updateItem(jobItem, parseValue, continuation);
                // Passes the suspension marker through unchanged so the coroutine machinery can
                // resume later; otherwise it reports completion with Unit.
                return updateItem == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateItem : Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Object updateItem2 = this.featureConfigs.updateItem(jobItem, obj, continuation);
        return updateItem2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateItem2 : Unit.INSTANCE;
    }

    @Override
    public List<JobItem> getItems() {
        // Items are the full set of LocalConfigValue constants, independent of what is stored.
        return ArraysKt.toList(LocalConfigValue.values());
    }

    @Override
    public Object removeItem(JobItem jobItem, Continuation<Object> continuation) {
        return this.featureConfigs.removeItem(jobItem, continuation);
    }

    @Override
    public Object clearItems(Continuation<? super Unit> continuation) {
        Object clearItems = this.featureConfigs.clearItems(continuation);
        return clearItems == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? clearItems : Unit.INSTANCE;
    }

    @Override
    public List<JobItem> getPendingItems() {
        // Pending items are the full set of FeatureConfigValue constants.
        return ArraysKt.toList(FeatureConfigValue.values());
    }
}
