/*
 * Four stages of presenting data: initial, loading from remote, loading from source, and
 * presented.
 */
package com.pridalor.core.extensions;

public enum RemotePresentationState {
    INITIAL,
    REMOTE_LOADING,
    SOURCE_LOADING,
    PRESENTED
}
