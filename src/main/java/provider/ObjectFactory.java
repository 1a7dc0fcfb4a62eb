package provider;

import inject.ObjectSource;

/** A source that makes its value from other sources. */
public interface ObjectFactory extends ObjectSource {
}
