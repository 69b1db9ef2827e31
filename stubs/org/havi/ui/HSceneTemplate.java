/* Part of the Blu-ray player's stand-in (stubs/): where and how large a scene should be. */
package org.havi.ui;

import java.util.HashMap;
import java.util.Map;

public class HSceneTemplate {

    final Map<Integer, Object> preferences = new HashMap<Integer, Object>();

    /** preference 8: location (HScreenPoint), 4: size (HScreenDimension), in screen fractions. */
    public void setPreference(int preference, Object object, int priority) {
        preferences.put(Integer.valueOf(preference), object);
    }
}
