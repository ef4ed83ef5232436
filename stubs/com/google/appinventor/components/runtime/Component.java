// Stand-in for part of the App Inventor runtime: a component of a screen.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The form that handles this component's events. */
    HandlesEventDispatching getDispatchDelegate();
}
