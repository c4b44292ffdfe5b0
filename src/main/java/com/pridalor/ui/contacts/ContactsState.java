/*
 * Represents contact-screen states as a small class hierarchy. The two states shown hold no data
 * and are each a single shared INSTANCE, so callers can compare them by identity.
 */
package com.pridalor.ui.contacts;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContactsState {
    private ContactsState() {
    }

    public ContactsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class IdleState extends ContactsState {
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class LoadedState extends ContactsState {
        public static final LoadedState INSTANCE = new LoadedState();

        private LoadedState() {
            super((DefaultConstructorMarker) null);
        }
    }
}
