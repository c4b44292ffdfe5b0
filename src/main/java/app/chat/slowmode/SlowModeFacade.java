package app.chat.slowmode;

import co.pridalor.android.features.chat.slowmode.SlowModeState;

import k40.Unit;

import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.l0_2;

import o40.Continuation;

import u40.Function0;

public interface SlowModeFacade {
    s_2<SlowModeState> getState();
    Object requestSlowModeUpdate(l0_2 viewModelScope, String groupId, Continuation<? super Unit> $completion);
    void subscribe(Function0<Unit> onReceiveError);
}
