package app.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CurrentUserDaoImpl {

    /**
     * Other code can only construct this through the marker constructor.
     */
    private CurrentUserDaoImpl() {
    }

    public /* synthetic */ CurrentUserDaoImpl(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
