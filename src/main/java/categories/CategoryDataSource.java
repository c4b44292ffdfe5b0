/*
 * Exposes four Kotlin callback function values returning Unit; only the categories-by-id one takes
 * an argument, a Long.
 */
package categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CategoryDataSource {
    Function1<Long, Unit> getCategoriesById();
    Function0<Unit> getCategories();
    Function0<Unit> getTopics();
    Function0<Unit> getSelectedTopics();
}
