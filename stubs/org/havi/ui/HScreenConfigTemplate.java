/* Part of the Blu-ray player's stand-in (stubs/): preferences for a device configuration, and their matching. */
package org.havi.ui;

import java.util.HashMap;
import java.util.Map;

public abstract class HScreenConfigTemplate {

    /**
     * Package-private here, unlike HAVi's public constants, so code outside org.havi.ui passes 1
     * or 5.
     */
    static final int REQUIRED = 1;
    static final int REQUIRED_NOT = 5;

    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();
    private final Map<Integer, Integer> priorities = new HashMap<Integer, Integer>();

    HScreenConfigTemplate() {
    }

    /** preference e.g. 8 (resolution, a Dimension), 17 (S3D mode); priority 1 required, 5 required not (others unweighed). */
    public void setPreference(int preference, Object object, int priority) {
        objects.put(Integer.valueOf(preference), object);
        priorities.put(Integer.valueOf(preference), Integer.valueOf(priority));
    }

    public Object getPreferenceObject(int preference) {
        return objects.get(Integer.valueOf(preference));
    }

    /**
     * Whether a configuration described by offered meets the required (not) preferences.
     * A preference with a null object asks only whether the configuration has it.
     */
    boolean fits(HScreenConfigTemplate offered) {
        for (Map.Entry<Integer, Integer> e : priorities.entrySet()) {
            Object wanted = objects.get(e.getKey());
            boolean match = offered.objects.containsKey(e.getKey())
                    && (wanted == null || wanted.equals(offered.objects.get(e.getKey())));
            int priority = e.getValue().intValue();
            if ((priority == REQUIRED && !match) || (priority == REQUIRED_NOT && match)) {
                return false;
            }
        }
        return true;
    }
}
