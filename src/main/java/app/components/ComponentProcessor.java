/*
 * Copies the registrar's component list in order, replacing each component that has a name with a
 * new definition that keeps its provided types, dependencies, instantiation, type and published
 * types but carries a new TaskDispatcher built from kind 10, the name and the original definition.
 */
package app.components;

import app.callOverlay.TaskDispatcher;

import componentmodel.ComponentDefinition;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComponentProcessor {
    public final List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            ComponentDefinition componentDefinition = (ComponentDefinition) it.next();
            String intent = componentDefinition.name;
            // A null name keeps the component as it is, so the result has exactly as many entries
            // as the registrar returned.
            if (intent != null) {
                componentDefinition = new ComponentDefinition(intent, componentDefinition.providedTypes,
                        componentDefinition.dependencies, componentDefinition.instantiation, componentDefinition.type,
                        new TaskDispatcher(10, intent, componentDefinition), componentDefinition.publishedTypes);
            }
            arrayList.add(componentDefinition);
        }
        return arrayList;
    }
}
