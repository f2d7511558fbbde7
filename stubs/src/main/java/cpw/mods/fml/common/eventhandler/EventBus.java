// Stand-in for FML's EventBus: calls each registered @SubscribeEvent method whose parameter fits
// the posted event, in priority order.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Listener> listeners = new ArrayList<Listener>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || method.getParameterTypes().length != 1) { continue; }
            method.setAccessible(true);
            this.listeners.add(new Listener(target, method, subscribe.priority()));
        }
        // A stable sort, so handlers of one priority run in the order they were registered.
        this.listeners.sort((a, b) -> a.priority.compareTo(b.priority));
    }

    /**
     * This stub returns nothing and has no cancelling; FML's post returns whether the event was
     * cancelled.
     */
    public void post(Event event)
    {
        for (Listener listener : new ArrayList<Listener>(this.listeners))
        {
            if (!listener.method.getParameterTypes()[0].isInstance(event)) { continue; }
            try
            {
                listener.method.invoke(listener.target, event);
            }
            catch (InvocationTargetException e)
            {
                throw new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    /** Forgets every handler, as a new game start does. */
    public void Clear()
    {
        this.listeners.clear();
    }

    private static class Listener
    {
        final Object target;
        final Method method;
        final EventPriority priority;

        Listener(Object target, Method method, EventPriority priority)
        {
            this.target = target;
            this.method = method;
            this.priority = priority;
        }
    }
}
