// Stand-in for part of the App Inventor runtime: raises components' events to the handlers
// that their forms registered.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
    /** The component names registered for each delegate and event name. */
    private static final Map<List<Object>, Set<String>> registrations = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName,
            String eventName) {
        registrations.computeIfAbsent(List.of(delegate, eventName), key -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName,
            String eventName) {
        Set<String> names = registrations.get(List.of(delegate, eventName));
        if (names != null) {
            names.remove(componentName);
        }
    }

    /** The name under which a screen binds the handler of a component's event. */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Offers the event to the delegate under each name registered for it, then to the delegate's
     * generic handler; returns whether a specific handler took it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // App Inventor's dispatcher first asks the delegate's canDispatchEvent; this stub skips
        // that check, and its HandlesEventDispatching has no such method.
        HandlesEventDispatching delegate = component.getDispatchDelegate();
        Set<String> names = registrations.getOrDefault(List.of(delegate, eventName), Set.of());
        boolean handled = false;
        for (String componentName : new ArrayList<>(names)) {
            if (delegate.dispatchEvent(component, componentName, eventName, args)) {
                handled = true;
            }
        }
        delegate.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
