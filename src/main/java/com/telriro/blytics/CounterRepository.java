/*
 * Base for counter stores: subclasses supply lookup by event name and counter name, and
 * persistence. The shared methods load the stored counter or build a fresh one from the argument's
 * fields. They then change it, store it and copy the stored value back into the caller's object.
 */
package com.telriro.blytics;

import com.telriro.blytics.model.Counter;

public abstract class CounterRepository {
    public Counter getCounter(Counter counter) {
        return getCounter(counter.getEventName(), counter.getName());
    }

    public Counter incrementCounter(Counter counter) {
        Counter counter2 = getCounter(counter);
        if (counter2 == null) {
            counter2 = new Counter(counter.getEventName(), counter.getName(), counter.getScope());
        }
        counter2.increment();
        storeCounter(counter2);
        // The caller's own object is returned with the new value, not the stored instance.
        counter.setValue(counter2.getValue());
        return counter;
    }

    public Counter incrementCounter(String str, String str2, int i) {
        Counter counter = getCounter(str, str2);
        if (counter == null) {
            counter = new Counter(str, str2, i);
        }
        // The delegated call repeats the lookup, so a miss again yields a fresh counter with these
        // same fields and scope.
        return incrementCounter(counter);
    }

    public boolean hasCounter(Counter counter) {
        return getCounter(counter) != null;
    }

    public Counter resetCounter(Counter counter) {
        Counter counter2 = getCounter(counter);
        if (counter2 == null) {
            counter2 = new Counter(counter.getEventName(), counter.getName(), counter.getScope());
        }
        counter2.setValue(0);
        storeCounter(counter2);
        counter.setValue(counter2.getValue());
        return counter;
    }

    public abstract Counter getCounter(String str, String str2);

    public abstract void storeCounter(Counter counter);
}
