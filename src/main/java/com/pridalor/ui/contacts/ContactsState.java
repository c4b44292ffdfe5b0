package com.pridalor.ui.contacts;

import v40.f_2;

/**
 * The private constructor keeps subclasses inside this class, so the states are exactly the two
 * singletons below and can be compared by identity.
 */
public abstract class ContactsState {
    private ContactsState() {
    }

    public ContactsState(f_2 defaultConstructorMarker) {
        this();
    }

    public static final class IdleState extends ContactsState {
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super((f_2) null);
        }
    }

    public static final class LoadedState extends ContactsState {
        public static final LoadedState INSTANCE = new LoadedState();

        private LoadedState() {
            super((f_2) null);
        }
    }
}
