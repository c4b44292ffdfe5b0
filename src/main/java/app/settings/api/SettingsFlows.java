package app.settings.api;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The label getter is typed over String and the two toggles over Boolean; every other getter
 * returns Function0<Unit>.
 */
public interface SettingsFlows {
    Function1<String, Unit> getLabelFlow();

    Function0<Unit> getNonaryFlow();

    Function0<Unit> getOctonaryFlow();

    Function0<Unit> getPrimaryFlow();

    Function1<Boolean, Unit> getPrimaryToggle();

    Function0<Unit> getQuaternaryFlow();

    Function0<Unit> getQuinaryFlow();

    Function0<Unit> getSecondaryFlow();

    Function1<Boolean, Unit> getSecondaryToggle();

    Function0<Unit> getSenaryFlow();

    Function0<Unit> getSeptenaryFlow();

    Function0<Unit> getTertiaryFlow();
}
