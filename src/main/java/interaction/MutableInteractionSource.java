package interaction;

import k40.Unit;

import o40.c_2;

/**
 * tryEmit takes no continuation. emit receives one and may suspend.
 */
public interface MutableInteractionSource extends InteractionSource {

    boolean tryEmit(Interaction interaction);

    Object emit(Interaction interaction, c_2<? super Unit> continuation);
}
