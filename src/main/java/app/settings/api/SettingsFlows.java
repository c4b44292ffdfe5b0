package app.settings.api;

import k40.n_2;

import u40.a_2;
import u40.l_2;

/**
 * The label getter is typed over String and the two toggles over Boolean; every other getter
 * returns a_2<n_2>.
 */
public interface SettingsFlows {
    l_2<String, n_2> getLabelFlow();

    a_2<n_2> getNonaryFlow();

    a_2<n_2> getOctonaryFlow();

    a_2<n_2> getPrimaryFlow();

    l_2<Boolean, n_2> getPrimaryToggle();

    a_2<n_2> getQuaternaryFlow();

    a_2<n_2> getQuinaryFlow();

    a_2<n_2> getSecondaryFlow();

    l_2<Boolean, n_2> getSecondaryToggle();

    a_2<n_2> getSenaryFlow();

    a_2<n_2> getSeptenaryFlow();

    a_2<n_2> getTertiaryFlow();
}
